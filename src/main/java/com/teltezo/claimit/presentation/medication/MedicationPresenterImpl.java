/*
 * Connects the medication form to its interactor. onCreate fills the title, dose view, route,
 * frequency, month and year choices from the task's stored medication model, and the unit choices
 * too when asked. onSubmit and onUpdate check the entry against the task's current answer list
 * before saving, disable the save button during the call and re-enable it only on failure. Search
 * and drug lookup pass network results to the view; search errors are only logged.
 */
package com.teltezo.claimit.presentation.medication;

import android.text.TextUtils;
import android.util.Log;

import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.MedicationModel;
import com.teltezo.claimit.framework.api.entity.response.MedicationDrugDetails;
import com.teltezo.claimit.framework.api.entity.response.MedicationResponse;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.Medication;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import java.util.List;

public class MedicationPresenterImpl implements MedicationContract.Presenter {

    private final MedicationContract.View view;
    private final MedicationContract.Interactor interactor;

    public MedicationPresenterImpl(MedicationActivity view, MedicationInteractor medicationInteractor) {
        this.view = view;
        this.interactor = medicationInteractor;
    }


    @Override
    public void onCreate(long taskId, boolean shouldPopulateWithObject) {
        TaskTable taskTable = interactor.getTaskDetails(taskId);
        String title = taskTable.getTaskTitle();
        view.setUpTitle(title);

        // Read from the task details; the route, frequency and unit lists below are applied only
        // when present.
        MedicationModel medicationModel = interactor.getMedicationModel(taskId);


        // The trial id decides the dose view and, below, the month spinner.
        view.setDoseView(interactor.getTrialID());

        if (medicationModel.getRoutes() != null) {
            view.setConMedRoute(medicationModel.getRoutes());
        }
        if (medicationModel.getDailyFrequency() != null) {
            view.setDailyFrequencies(medicationModel.getDailyFrequency());
        }

        view.setMonthSpinner(interactor.getTrialID(), interactor.getMonths());
        view.setYearSpinner(interactor.getYears());
        if (shouldPopulateWithObject) {
            if (medicationModel.getUnits() != null) {
                view.setUnitSpinner(medicationModel.getUnits());
            }
        }

    }

    @Override
    public void setTitleAndButtonText(long taskId) {
        TaskTable taskTable = interactor.getTaskDetails(taskId);
        String title = taskTable.getTaskTitle();
        view.setUpTitle(title);
    }

    @Override
    public void onSubmit(long taskId, Medication medicationModel) {
        // Read from the database on each submit, so the duplicate check sees the currently stored
        // answers.
        List<Medication> mMedicationAnswerList = DatabaseHelper.getMedicationList(taskId);
        // Validation order: an empty or null name is reported first, then an equal medication
        // already in the list; only an entry passing both is saved.
        if (TextUtils.isEmpty(medicationModel.getName())) {
            view.showMedicineNameError();
        } else if (mMedicationAnswerList.contains(medicationModel)) {
            view.showDuplicateError();
        } else {
            // Disabled while the save runs; re-enabled only in onError, because success leaves the
            // screen.
            view.setSaveButton(false);
            interactor.saveMedication(medicationModel, new Listener<Boolean>() {
                @Override
                public void onNext(Boolean done) {
                    super.onNext(done);
                    view.navigateToList();
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    view.showError(t.getMessage());
                    view.setSaveButton(true);
                }
            });
        }
    }

    @Override
    public void onUpdate(Medication medicationObject, long taskId, int listPosition) {
        // The list is read fresh here and handed to the interactor, which replaces the stored
        // entry with the same identifier.
        List<Medication> mMedicationAnswerList = DatabaseHelper.getMedicationList(taskId);
        // Same two checks as onSubmit, run against the list read above.
        if (TextUtils.isEmpty(medicationObject.getName())) {
            view.showMedicineNameError();
        } else if (mMedicationAnswerList.contains(medicationObject)) {
            view.showDuplicateError();
        } else {
            view.setSaveButton(false);
            // The same list object is passed on and modified in place by the interactor.
            interactor.updateMedication(medicationObject, mMedicationAnswerList, taskId, listPosition, new Listener<Boolean>() {
                @Override
                public void onNext(Boolean done) {
                    super.onNext(done);
                    view.navigateToList();
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    view.showError(t.getMessage());
                    view.setSaveButton(true);
                }
            });
        }
    }

    @Override
    public void onSearch(String searchText) {
        interactor.getMedicationObject(searchText, new Listener<MedicationResponse>() {
            @Override
            public void onNext(MedicationResponse medicationResponse) {
                super.onNext(medicationResponse);
                // Only the drug details list of the response reaches the view.
                view.notifyAutoCompleteData(medicationResponse.getmMedicationDrugDetails());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Search failures, including being offline, are only logged; the view is not told.
                Log.e("TAG", t.getMessage(), t);
            }
        });
    }

    @Override
    public void getDrugById(int drugIdStr) {
        // Hidden again in both callbacks, after the details or the error are shown.
        view.showProgressBar();
        interactor.getDrugById(drugIdStr, new Listener<MedicationResponse>() {
            @Override
            public void onNext(MedicationResponse medicationResponse) {
                super.onNext(medicationResponse);
                MedicationDrugDetails drugDetails = medicationResponse.getmDrugDetails();
                view.setUpDrugDetail(drugDetails);
                view.hideProgressBar();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.showError(t.getMessage());
                view.hideProgressBar();
            }
        });
    }

}
