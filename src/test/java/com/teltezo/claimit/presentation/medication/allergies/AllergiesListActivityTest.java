/*
 * Checks the allergy list screen against allergies stored for task 105, as the assertions expect.
 * Each test stores the entries with answers through the support class and opens the screen on that
 * task. It then drives one action: submitting, removing a row or editing a row. The stored list is
 * read back afterwards. An entry given a deletion timestamp is left out of the shown rows, so
 * shown positions and stored positions differ.
 */
package com.teltezo.claimit.presentation.medication.allergies;

import static com.teltezo.claimit.presentation.ScreenSteps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.db.Allergies;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.presentation.medication.MedicationTestSupport;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The allergy list of the server's allergy_list task, with soft delete and submit.
 */
public class AllergiesListActivityTest extends MedicationTestSupport {

    /**
     * Builds the screen's own calling intent for task 105, the task every test here stores its
     * entries under.
     */
    private AllergiesListActivity open() {
        return open(AllergiesListActivity.class, AllergiesListActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 105));
    }

    @Test
    public void submitUploadsTheListAndCloses() throws Exception {
        // The third argument of allergy is left null, so the entry counts as not deleted and gives
        // exactly one shown row.
        storeWithAnswers(105, allergy(2, "Pollen", null));
        AllergiesListActivity activity = open();
        assertEquals(1, list(activity).getAdapter().getItemCount());

        submitUploadsAndCloses(activity, 105, "Pollen");
    }

    /** Removing the second shown row marks that entry, not the second stored one. */
    @Test
    public void removeSoftDeletesTheShownEntry() throws Exception {
        // "Old" carries a deletion timestamp and is hidden, so the shown rows are Pollen and Nuts.
        // The second shown row is therefore stored index 2, while stored index 1 is Pollen.
        storeWithAnswers(105, allergy(1, "Old", "2025-01-01 10:00:00 +0000"),
                allergy(2, "Pollen", null), allergy(3, "Nuts", null));
        removeSecondShownRow(open());

        // Stored indexes follow the order the entries were stored in: 0 Old, 1 Pollen, 2 Nuts.
        List<Allergies> stored = DatabaseHelper.getAllergiesList(105L);
        assertNull(stored.get(1).getDeletedAt());
        assertNotNull(stored.get(2).getDeletedAt());
    }

    /** Editing the first shown row after a removal changes that entry, not the first stored one. */
    @Test
    public void editUpdatesTheShownEntry() throws Exception {
        // With "Old" hidden, the first shown row is Pollen, which is stored index 1.
        storeWithAnswers(105, allergy(1, "Old", "2025-01-01 10:00:00 +0000"), allergy(2, "Pollen", null));
        AllergiesActivity edit = editFirstShownRow(open(), AllergiesActivity.class);

        ((EditText) edit.findViewById(R.id.etMedicineName)).setText("Grass pollen");
        edit.findViewById(R.id.btnSave).performClick();
        // Lets the save run on the main looper before the database is read.
        idle();

        List<Allergies> stored = DatabaseHelper.getAllergiesList(105L);
        // Index 0 is the hidden entry, so an edit written by shown position instead of by entry
        // would overwrite "Old" here.
        assertEquals("Old", stored.get(0).getMedicineName());
        assertEquals("Grass pollen", stored.get(1).getMedicineName());
    }
}
