/*
 * Declares the three roles of the medication-list screen. A View shows progress, the list, dialogs
 * and screen switches. A Presenter receives user actions and task lifecycle calls. An Interactor
 * reads and writes medications and task rows by task id. The presenter holds a view and an
 * interactor and turns interactor Listener callbacks into view calls. Interactor outcomes arrive
 * through Listener callbacks rather than return values, except for getTaskDetails and getTrialID.
 */
package com.teltezo.claimit.presentation.medication.medicationlist;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.Medication;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

import org.joda.time.DateTime;

public interface MedicationListContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showError(String errorMsg);

        void showList(List<Medication> medications);

        void onError(String msg);

        void updateList(Medication medication);

        void showDialog(Medication medication);

        void onEditMedication(Medication medication, int index);

        void onRemoved(Medication medication, int index);

        void setUpTitle(String title);

        /**
         * The presenter passes its parsed task settings here by position, so the argument order
         * must match the caller's. Any string may be null when the task details lacked its key.
         */
        void setUpMessage(String descriptionTitle, String descriptionText, String confirmCheckBoxText,
                          String addButtonTitle, String validationText, String footerBtnText,
                          String disclaimerText, boolean disableWHOApiCall);

        void showSubmitAlert();

        void taskCompleted();

        void callUpdateAPI();

        void setContent(String content);

        void navigateToView(int screen);

        void setTrialId(int trialId);
    }

    interface Presenter extends IBasePresenter {
        void onTapReason(Medication medication);

        void onEdit(Medication medication, int sectionPos);

        /**
         * Only asks the view to react. The stored deletion happens through onDelete.
         */
        void onRemove(Medication medication, int sectionPos);

        void onComplete(long taskId, DateTime data);

        void showSubmitAlert();

        void onCreate(long taskId);

        void onDelete(Medication medication, long taskID, int pos);

        void needToSync(boolean doWeNeedToSync);

        /**
         * Decides which of two screens to show from the task's intro settings and the linked
         * task's medications.
         */
        void checkIntroScreen(long taskID);
    }

    interface Interactor extends IBaseInteractor {
        void getMedicationList(long taskId, Listener<List<Medication>> iListener);

        /**
         * pos is the row in the filtered list from getMedicationList; the stored entry (the full
         * list includes soft-deleted entries) is found by the medication's identifier.
         */
        void onRemoveMedication(Medication medication, long taskId, int pos, Listener<Boolean> listener);

        TaskTable getTaskDetails(long taskId);

        void onComplete(long taskId, DateTime date, Listener<Boolean> listener);

        void needToSync(boolean doWeNeedToSync);

        int getTrialID();

        void cancelNextUpdateAPICall(boolean isIntroDone);
    }
}
