package com.teltezo.claimit.presentation.medication.allergies;

import static com.teltezo.claimit.presentation.ScreenSteps.idle;
import static com.teltezo.claimit.presentation.ScreenSteps.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.presentation.medication.MedicationTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * An allergy is added (saved, uploaded, screen closed); a resolved diagnosis needs an end
 * date after its start, and an entry equal to a stored one is refused.
 */
public class AllergiesActivityTest extends MedicationTestSupport {

    private AllergiesActivity open() {
        return open(AllergiesActivity.class, AllergiesActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 105));
    }

    private static void fill(AllergiesActivity activity) {
        ((EditText) activity.findViewById(R.id.etMedicineName)).setText("Hay fever");
        pickDate(activity, R.id.etStartDate, 2024, 4, 20);
    }

    /** Fills the form for a resolved diagnosis that ended on the first of this month in 2024. */
    private static void fillResolved(AllergiesActivity activity, int endMonth) {
        fill(activity);
        activity.findViewById(R.id.radioDiagnosisNo).performClick();
        pickDate(activity, R.id.etEndDate, 2024, endMonth, 1);
    }

    @Test
    public void addAllergySavesUploadsAndCloses() throws Exception {
        storeWithAnswers(105);
        AllergiesActivity activity = open();
        fill(activity);
        activity.findViewById(R.id.btnSave).performClick();
        idle();

        assertEquals("Hay fever", DatabaseHelper.getAllergiesList(105L).get(0).getMedicineName());
        uploadsAndCloses(activity, 105, "Hay fever");
    }

    /** On a device in another language the picked months are kept in English, and a resolved allergy is saved. */
    @Test
    public void resolvedAllergySavesOnANonEnglishDevice() throws Throwable {
        storeWithAnswers(105);
        onFrenchDevice(() -> {
            AllergiesActivity activity = open();
            fillResolved(activity, 5);
            activity.findViewById(R.id.btnSave).performClick();
            idle();
        });
        assertEquals("Jun", DatabaseHelper.getAllergiesList(105L).get(0).getEndMonth());
    }

    /** A date picker open when the screen is recreated closes, and the date is picked again. */
    @Test
    public void datePickerOpenOnRecreationClosesAndOpensAgain() throws Exception {
        storeWithAnswers(105);
        ActivityController<AllergiesActivity> controller = Robolectric.buildActivity(AllergiesActivity.class,
                AllergiesActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 105)).setup();
        controller.get().findViewById(R.id.etStartDate).performClick();
        idle();
        AllergiesActivity activity = controller.recreate().get();
        fill(activity);

        assertFalse(((TextView) activity.findViewById(R.id.etStartDate)).getText().toString().isEmpty());
    }

    @Test
    public void resolvedBeforeDiagnosedAndDuplicatesAreRefused() throws Exception {
        storeWithAnswers(105);
        AllergiesActivity first = open();
        fillResolved(first, 3);
        first.findViewById(R.id.btnSave).performClick();
        assertEquals(first.getString(R.string.end_date_validation), snackbar(first));
        assertEquals(0, DatabaseHelper.getAllergiesList(105L).size());

        pickDate(first, R.id.etEndDate, 2024, 5, 1);
        first.findViewById(R.id.btnSave).performClick();
        idle();
        assertEquals(1, DatabaseHelper.getAllergiesList(105L).size());

        AllergiesActivity second = open();
        fillResolved(second, 5);
        second.findViewById(R.id.btnSave).performClick();
        idle();
        assertEquals(1, DatabaseHelper.getAllergiesList(105L).size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
