/*
 * Defines the three roles of the allergy-list screen: the View the activity implements, the
 * Presenter that reacts to user actions and pushes results back through View calls, and the
 * Interactor that reads and changes stored entries and reports through Listener callbacks. The pId
 * passed throughout is the primary id of the task whose answers hold the entries.
 */
package com.teltezo.claimit.presentation.medication.allergies.allergieslist;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.Allergies;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

public interface AllergiesListContract {
    interface View extends IBaseView {
        void showList(List<Allergies> allergies);

        void showError(String err);

        void showProgress();

        void hideProgress();
        void setUpTitle(String monthYear);
        void updateList(Allergies allergy);
        void showDialog(Allergies allergy);
        /**
         * Asks the view to confirm a removal before the presenter's onDelete runs.
         */
        void onRemoved(Allergies allergy, int position);
        void onEditMedication(Allergies allergy, int position);
        void showSubmitAlert();
        void taskCompletedNavigateHome();
        /**
         * Seven labels from the presenter; the activity puts the first one in the screen title.
         */
        void setUpMessage(String description, String descriptionMsg, String emptyConfMsg, String btnLabel, String checkBoxmsg, String proceedLabel, String footerMsg);

    }

    interface Presenter extends IBasePresenter {
        /**
         * Called on every resume with the task id so the list is reloaded.
         */
        void onCreate(long id);

        void showSubmitAlert();
        void onEdit(Allergies allergies,int position);
        void onRemove(Allergies allergy,int position);
        /**
         * Runs after the user confirms; index is the row in the displayed list.
         */
        void onDelete(Allergies allergy,long pId,int index);
        void onTapComment(Allergies allergy);
        void onCompleted(long pId);
    }

    interface Interactor extends IBaseInteractor {
        /**
         * Delivers only entries not marked deleted.
         */
        void getAllergiesList(long pId, Listener<List<Allergies>> listener);

        /**
         * index is the row in the displayed list, which can differ from the stored position when
         * deleted entries are kept.
         */
        void onRemove(Allergies allergy, long pId,int index, Listener<Boolean> listener);

        void onComplete(long pId, Listener<Boolean> listener);

        /**
         * Returns synchronously, unlike the listener-based methods.
         */
        TaskTable getTaskDetails(long pId);
    }
}
