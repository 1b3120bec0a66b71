/*
 * Groups the three roles of the medication entry screen. The View shows titles, spinners, search
 * results and validation errors, and the Presenter receives screen events. The Interactor reads
 * and writes the task's stored medication answers and queries the drug search API. Results of the
 * asynchronous interactor calls come back through Listener callbacks.
 */
package com.teltezo.claimit.presentation.medication;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.MedicationModel;
import com.teltezo.claimit.framework.api.entity.response.MedicationDrugDetails;
import com.teltezo.claimit.framework.api.entity.response.MedicationResponse;
import com.teltezo.claimit.framework.persistance.db.Medication;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

public interface MedicationContract {

    interface Interactor extends IBaseInteractor {


        /**
         * In MedicationInteractor this appends the medication to the answers of the task it names
         * and stamps the submission time.
         */
        void saveMedication(Medication medicationModel, Listener<Boolean> listener);

        TaskTable getTaskDetails(long taskID);

        /**
         * Replaces the entry with the medication's identifier in mMedicationList (else the one at
         * listPosition) and stores the whole list as the task's answers.
         */
        void updateMedication(Medication medicationModel, List<Medication> mMedicationList, long taskID, int listPosition, Listener<Boolean> listener);

        void getDrugById(int id, Listener<MedicationResponse> listener);

        int getTrialID();

        /**
         * MedicationInteractor returns null when the task details hold no medication object or
         * cannot be parsed.
         */
        MedicationModel getMedicationModel(long taskID);

        /**
         * Results arrive through the listener; MedicationInteractor debounces the text and reports
         * an error when offline.
         */
        void getMedicationObject(String searchText, Listener<MedicationResponse> listener);

        List<String> getMonths();

        List<String> getYears();


    }

    interface Presenter extends IBasePresenter {

        /**
         * When shouldPopulateWithObject is false the unit spinner is left unfilled.
         */
        void onCreate(long taskID, boolean shouldPopulateWithObject);

        void setTitleAndButtonText(long taskID);

        void onSubmit(long taskID, Medication medication);

        void onUpdate(Medication medication, long taskID, int listPosition);

        void onSearch(String searchText);

        /**
         * The presenter shows the progress bar until the drug details arrive or the lookup fails.
         */
        void getDrugById(int drugIdStr);

    }

    interface View extends IBaseView {

        void hideProgressBar();

        /**
         * Called after a successful save or update.
         */
        void navigateToList();

        void notifyAutoCompleteData(List<MedicationDrugDetails> mMedicationDrugDetails);

        void setUpTitle(String taskTitle);

        void setConMedRoute(List<String> mConMedRouteArray);

        void setDailyFrequencies(List<String> mMedDailyFrequencyArray);

        void setDoseView(int trialID);

        void setUnits(List<String> mUnitsArray);

        void setMonthSpinner(int trialID, List<String> months);

        void setYearSpinner(List<String> years);

        void setUpDrugDetail(MedicationDrugDetails drugDetails);

        /**
         * Set false while a save or update is running and true again if it fails.
         */
        void setSaveButton(boolean setSaveButtonEnabled);

        void setUnitSpinner(List<String> mMedicationUnitArray);

        void showProgressBar();

        void setupData(List<MedicationDrugDetails> mMedicationDrugDetails);

        void showDateError();

        void showDateErrorFuture();

        void showMedicineNameError();

        void showDoseQuantityError();

        void showReasonError();

        void showQuantityError();

        /**
         * Shown when the task's stored list already contains an equal medication.
         */
        void showDuplicateError();

        void showError(String errorMessage);
    }
}
