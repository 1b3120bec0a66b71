/*
 * Connects the medication-list view to its interactor. onCreate reads the task row and shows its
 * title and the trial id. It parses the task's JSON details into the text fields below and hands
 * them to the view, then loads the non-deleted medications behind a progress indicator.
 * checkIntroScreen chooses between screen 0, which carries intro text, and screen 1. It decides
 * from the task details and a linked task's medications. Delete and complete calls go to the
 * interactor, and their Listener outcomes become view updates or error messages. Edit, remove and
 * reason taps only go back to the view.
 */
package com.teltezo.claimit.presentation.medication.medicationlist;

import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.Medication;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class MedicationListPresenterImpl implements MedicationListContract.Presenter {

    private final MedicationListContract.View view;
    private final MedicationListContract.Interactor interactor;
    /**
     * Set from the task details JSON in onCreate. An absent key leaves the field as it was, which
     * on the first call is null, or false for disableWHOAPI.
     */
    private String descriptionText;
    private String confirmCheckboxText;
    private String addButtonTitle;
    private String checkboxTitle;
    private String confirmButtonTitle;
    private String descriptionTitle;
    private String footerDescription;
    private boolean disableWHOAPI;

    public MedicationListPresenterImpl(MedicationListContract.View view, MedicationListContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate(long taskId) {
        // Set Up Title on UI
        view.setUpTitle(interactor.getTaskDetails(taskId).getTaskTitle());
        view.setTrialId(interactor.getTrialID());
        try {
            // The task row is read a second time here. A JSONException, such as details that are
            // not a JSON object, skips setUpMessage, but the list below is still loaded.
            JSONObject object = new JSONObject(interactor.getTaskDetails(taskId).getTaskDetails());

            if (object.has("descriptionText")) {
                descriptionText = object.optString("descriptionText");
            }

            if (object.has("confirmCheckboxText")) {
                confirmCheckboxText = object.optString("confirmCheckboxText");
            }

            if (object.has("addButtonTitle")) {
                addButtonTitle = object.optString("addButtonTitle");
            }

            if (object.has("confirmCheckboxTitle")) {
                checkboxTitle = object.optString("confirmCheckboxTitle");
            }

            if (object.has("confirmButtonTitle")) {
                confirmButtonTitle = object.optString("confirmButtonTitle");
            }

            if (object.has("descriptionTitle")) {
                descriptionTitle = object.optString("descriptionTitle");
            }

            if (object.has("footerDescription")) {
                footerDescription = object.optString("footerDescription");
            }

            if (object.has("disableWHOAPI")) {
                disableWHOAPI = object.optBoolean("disableWHOAPI");
            }

            // Positional mapping to the view: checkboxTitle fills validationText,
            // confirmButtonTitle fills footerBtnText, and footerDescription fills disclaimerText.
            view.setUpMessage(descriptionTitle, descriptionText, confirmCheckboxText, addButtonTitle, checkboxTitle, confirmButtonTitle, footerDescription, disableWHOAPI);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With the shown interactor the list loads synchronously, so hideProgress runs before
        // onCreate returns.
        view.showProgress();
        interactor.getMedicationList(taskId, new Listener<List<Medication>>() {
            @Override
            public void onNext(List<Medication> medications) {
                super.onNext(medications);
                view.hideProgress();
                view.showList(medications);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                view.showError(e.getMessage());
            }
        });
    }

    @Override
    public void onTapReason(Medication medication) {
        view.showDialog(medication);
    }

    @Override
    public void onEdit(Medication medication, int sectionPos) {
        view.onEditMedication(medication, sectionPos);
    }

    @Override
    public void onRemove(Medication medication, int sectionPos) {
        // Only tells the view. Nothing is stored until onDelete is called.
        view.onRemoved(medication, sectionPos);
    }

    @Override
    public void onComplete(long taskId, DateTime date) {
        interactor.onComplete(taskId, date, new Listener<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                super.onNext(result);
                // A successful local completion makes the view trigger its update call. Errors are
                // shown, not retried.
                view.callUpdateAPI();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                view.showError(e.getMessage());
            }
        });
    }

    @Override
    public void showSubmitAlert() {
        view.showSubmitAlert();
    }

    @Override
    public void onDelete(Medication medication, long taskId, int pos) {
        // pos is the row in the displayed list. On success, the same medication object is handed
        // back to view.updateList.
        interactor.onRemoveMedication(medication, taskId, pos, new Listener<Boolean>() {

            @Override
            public void onNext(Boolean result) {
                super.onNext(result);
                view.updateList(medication);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError(e.getMessage());
            }
        });
    }

    @Override
    public void needToSync(boolean doWeNeedToSync) {
        interactor.needToSync(doWeNeedToSync);
    }

    @Override
    public void checkIntroScreen(long taskID) {
        TaskTable taskTable = interactor.getTaskDetails(taskID);
        // cancelNextUpdateAPICall(true) is called on every path, before the task details are
        // parsed.
        interactor.cancelNextUpdateAPICall(true);
        String content = taskTable.getTaskDetails();
        try {
            JSONObject object = new JSONObject(content);
            if (object.has("introScreenContent")) {
                // Both keys are needed for the intro. With introScreenContent but no
                // linkedDataTaskID, or without introScreenContent, screen 1 is shown directly.
                if (object.has("linkedDataTaskID")) {
                    long linkedDataTaskId = object.optLong("linkedDataTaskID");
                    // Only the linked task's non-deleted medications count. For example, two
                    // stored entries that both have a deletion time give an empty list, so screen
                    // 1 is shown.
                    interactor.getMedicationList(linkedDataTaskId, new Listener<List<Medication>>() {
                        @Override
                        public void onNext(List<Medication> medications) {
                            super.onNext(medications);
                            manageView(!medications.isEmpty(), object.optString("introScreenContent"));
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failed load shows an error and navigates nowhere.
                            view.showError(e.getMessage());
                        }
                    });
                } else {
                    view.navigateToView(1);
                }
            } else {
                view.navigateToView(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Unparseable details fall back to screen 1.
            view.navigateToView(1);
        }
    }

    private void manageView(boolean isVisible, String content) {
        if (isVisible) {
            // Switches to screen 0 before setting its content.
            view.navigateToView(0);
            view.setContent(content);
        } else {
            view.navigateToView(1);
        }
    }
}
