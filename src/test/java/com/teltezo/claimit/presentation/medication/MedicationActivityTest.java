/*
 * Robolectric tests of MedicationActivity for task 104. Each test first stores the task with an
 * empty answers list. It then opens the form, either as free text or with the drug dictionary
 * search. The form is filled through its views, and the result is read back from
 * DatabaseHelper.getMedicationList. Shared steps such as storing, date picking and the upload
 * check come from MedicationTestSupport.
 */
package com.teltezo.claimit.presentation.medication;

import static com.teltezo.claimit.presentation.ScreenSteps.idle;
import static com.teltezo.claimit.presentation.ScreenSteps.snackbar;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.response.MedicationDrugDetails;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * A medication is added in free text (saved, uploaded, screen closed), the drug search asks
 * the drug dictionary at the token's drug-API base, and the field rules reject a bad entry.
 */
public class MedicationActivityTest extends MedicationTestSupport {

    /**
     * true gives the free-text form and false gives the drug search, as the tests use it. The null
     * argument is passed as it stands.
     */
    private MedicationActivity open(boolean disableWhoApi) {
        return open(MedicationActivity.class, MedicationActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 104, null, disableWhoApi));
    }

    /** Fills the free-text form: name, dose 100 mg, once a day, started 10 Jan 2025, reason. */
    private static void fill(MedicationActivity activity) {
        ((EditText) activity.findViewById(R.id.etMedicineName)).setText("Aspirin");
        ((EditText) activity.findViewById(R.id.etDoseNumber)).setText("100");
        ((Spinner) activity.findViewById(R.id.unitSpinner)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.doseTimeSpinner)).setSelection(1);
        // Picker months count from zero, so 0 is January. The saved "Jan" in the French test
        // confirms this.
        pickDate(activity, R.id.etStartDate, 2025, 0, 10);
        ((EditText) activity.findViewById(R.id.etReasonTreatment)).setText("Headache");
        // Lets pending main-thread work run so the form reflects every value set.
        idle();
    }

    @Test
    public void addMedicationSavesUploadsAndCloses() throws Exception {
        // With no entries, the stored answers are "[]", so every count starts at zero.
        storeWithAnswers(104);
        MedicationActivity activity = open(true);
        fill(activity);
        activity.findViewById(R.id.btnSubmit).performClick();
        idle();

        // The dose number and the chosen unit are joined into dozeUnit, here "100" and unit entry
        // 1 giving "100 mg". The free-text form leaves route empty.
        assertEquals("100 mg", DatabaseHelper.getMedicationList(104L).get(0).getDozeUnit());
        assertEquals("", DatabaseHelper.getMedicationList(104L).get(0).getRoute());
        uploadsAndCloses(activity, 104, "Aspirin");
    }

    /** On a device in another language the picked month is kept in English, and the save goes through. */
    @Test
    public void addMedicationSavesOnANonEnglishDevice() throws Throwable {
        storeWithAnswers(104);
        // onFrenchDevice puts the device locale back in a finally block, even if a step throws.
        onFrenchDevice(() -> {
            MedicationActivity activity = open(true);
            fill(activity);
            activity.findViewById(R.id.btnSubmit).performClick();
            idle();
        });
        // Checked after the locale is restored. The month is stored as English "Jan" whatever the
        // device language.
        assertEquals("Jan", DatabaseHelper.getMedicationList(104L).get(0).getStartMonth());
    }

    @Test
    public void drugSearchListsMatchesFromTheDrugDictionary() throws Exception {
        storeWithAnswers(104);
        // false turns the dictionary search on.
        MedicationActivity activity = open(false);
        AutoCompleteTextView name = activity.findViewById(R.id.atvMedicineName);
        name.setText("Parac");
        // The lookup is asynchronous, so the test polls until the first suggestion matches.
        waitUntil(() -> firstSuggestion(name).equals("Paracetamol"));
        assertEquals("Paracetamol", firstSuggestion(name));
    }

    /**
     * Returns "" while the adapter is null or empty, so polling never throws before the results
     * arrive.
     */
    private static String firstSuggestion(AutoCompleteTextView name) {
        return name.getAdapter() == null || name.getAdapter().getCount() == 0 ? ""
                : ((MedicationDrugDetails) name.getAdapter().getItem(0)).getName();
    }

    @Test
    public void endBeforeStartAndDuplicatesAreRejected() throws Exception {
        storeWithAnswers(104);
        MedicationActivity first = open(true);
        fill(first);
        // Answering No on the diagnosis question brings the end date into the checks.
        first.findViewById(R.id.radioDiagnosisNo).performClick();
        // An end date of 5 Jan is before the 10 Jan start, so the form refuses it and nothing is
        // saved.
        pickDate(first, R.id.etEndDate, 2025, 0, 5);
        first.findViewById(R.id.btnSubmit).performClick();
        assertEquals(first.getString(R.string.end_date_validation), snackbar(first));
        assertEquals(0, DatabaseHelper.getMedicationList(104L).size());

        // 5 Feb is after the start, so the same form now saves.
        pickDate(first, R.id.etEndDate, 2025, 1, 5);
        first.findViewById(R.id.btnSubmit).performClick();
        idle();
        assertEquals(1, DatabaseHelper.getMedicationList(104L).size());

        MedicationActivity second = open(true);
        fill(second);
        second.findViewById(R.id.radioDiagnosisNo).performClick();
        pickDate(second, R.id.etEndDate, 2025, 1, 5);
        second.findViewById(R.id.btnSubmit).performClick();
        idle();
        // A second, identical entry is not saved, and a dialog is shown in its place.
        assertEquals(1, DatabaseHelper.getMedicationList(104L).size());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void frequencyMustBeChosen() throws Exception {
        storeWithAnswers(104);
        MedicationActivity activity = open(true);
        fill(activity);
        ((Spinner) activity.findViewById(R.id.doseTimeSpinner)).setSelection(0);
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals(activity.getString(R.string.select_frequency), snackbar(activity));
        assertEquals(0, DatabaseHelper.getMedicationList(104L).size());
    }

    /** The last frequency entry shows the free-text field, and its text is saved as the frequency. */
    @Test
    public void otherFrequencyIsTypedAndSaved() throws Exception {
        storeWithAnswers(104);
        MedicationActivity activity = open(true);
        fill(activity);
        Spinner frequency = activity.findViewById(R.id.doseTimeSpinner);
        // Choosing the last frequency entry brings up the free-text etFrequency field.
        frequency.setSelection(frequency.getCount() - 1);
        idle();
        EditText other = activity.findViewById(R.id.etFrequency);
        assertTrue(other.isShown());

        other.setText("Every other day");
        activity.findViewById(R.id.btnSubmit).performClick();
        idle();
        // The typed text is stored as the entry's quantity.
        assertEquals("Every other day", DatabaseHelper.getMedicationList(104L).get(0).getQuantity());
    }
}
