/*
 * Defines the three roles of the allergy screen: the View that AllergiesActivity implements, the
 * Presenter it calls on creation and on save, and the Interactor that supplies the year lists and
 * the task table and stores records. Results travel back through Listener callbacks from the
 * Interactor and through View methods from the Presenter.
 */
package com.teltezo.claimit.presentation.medication.allergies;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.Allergies;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

public interface AllergiesContract {
    interface View extends IBaseView {
        void showError(String error);

        void showAllergiesNameError();

        void showCommentError();

        void showDateError();

        void showDuplicateError();

        void showDateErrorFuture();

        void showAfterDateError();

        void navigateToList();

        void setUpTitle(String taskTitle);

        void setSaveButton(boolean setSave);

        /**
         * The list fills both year spinners on the screen.
         */
        void setYearSpinner(List<String> monthList);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Receives the task id read from the intent's "id" extra.
         */
        void onCreate(long id);

        /**
         * The activity passes whether the Yes radio is checked; the record itself holds 1 when No
         * is checked.
         */
        void onSubmit(long taskID, Allergies allergies, boolean isDiagnosisResolved);

        void setTitleAndButtonText(long id);

        /**
         * The position is the "index" extra read from the intent, with 0 as the default.
         */
        void onUpdate(Allergies allergies, long id, int position, boolean isDiagnosisResolved);
    }

    interface Interactor extends IBaseInteractor {
        /**
         * Reports the outcome asynchronously through the Boolean listener rather than by a return
         * value.
         */
        void saveAllergie(Allergies allergies, long taskID, Listener<Boolean> listener);

        List<String> getYears();

        List<String> getMonths();

        TaskTable getTaskTable(long taskID);

        /**
         * Takes the full list; the entry with the allergy's identifier (else at editIndex) is replaced.
         */
        void updateAllergy(Allergies allergy, List<Allergies> list, int editIndex, long taskID, Listener<Boolean> listener);
    }
}
