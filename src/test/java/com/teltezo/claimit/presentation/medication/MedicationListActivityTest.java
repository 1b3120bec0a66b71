package com.teltezo.claimit.presentation.medication;

import static com.teltezo.claimit.presentation.ScreenSteps.idle;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.Medication;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The medication list of the server's medicine_list task, with soft delete and submit.
 */
public class MedicationListActivityTest extends MedicationTestSupport {

    private MedicationListActivity open() {
        return open(MedicationListActivity.class, MedicationListActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 104, null));
    }

    @Test
    public void submitUploadsTheListAndCloses() throws Exception {
        storeWithAnswers(104, medication(2, "Paracetamol", null));
        MedicationListActivity activity = open();
        assertEquals(1, list(activity).getAdapter().getItemCount());

        submitUploadsAndCloses(activity, 104, "Paracetamol");
    }

    /** The shown rows skip deleted entries; removing a row must mark that entry, not its index in the stored list. */
    @Test
    public void removeSoftDeletesTheShownEntry() throws Exception {
        storeWithAnswers(104, medication(1, "Old", "2025-01-01 10:00:00 +0000"),
                medication(2, "Ibuprofen", null), medication(3, "Melatonin", null));
        RecyclerView list = removeSecondShownRow(open());

        List<Medication> stored = DatabaseHelper.getMedicationList(104L);
        assertEquals(3, stored.size());
        assertNull(stored.get(1).getDeletedAt());
        assertNotNull(stored.get(2).getDeletedAt());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Editing the first shown row, a drug of the dictionary, after a removal: the form
     * refills the drug's doses fetched by id, and the update changes that entry, not the first
     * stored one.
     */
    @Test
    public void editRefillsTheDrugAndUpdatesTheShownEntry() throws Exception {
        storeWithAnswers(104, medication(1, "Old", "2025-01-01 10:00:00 +0000"),
                medication(2, "Ibuprofen", null).replace("\"doze\":\"0\",\"dozeUnit\":\"500 mg\"", "\"doze\":\"1002\",\"dozeUnit\":\"400 mg\""));
        MedicationActivity edit = editFirstShownRow(open(), MedicationActivity.class);
        Spinner dose = edit.findViewById(R.id.doseUnitSpinner);
        waitUntil(() -> "400 mg".equals(dose.getSelectedItem()));

        ((EditText) edit.findViewById(R.id.etReasonTreatment)).setText("Back pain");
        edit.findViewById(R.id.btnSubmit).performClick();
        idle();

        List<Medication> stored = DatabaseHelper.getMedicationList(104L);
        assertEquals("Old", stored.get(0).getName());
        assertEquals("Back pain", stored.get(1).getReason());
        assertEquals("1002", stored.get(1).getDoze());
        assertEquals("400 mg", stored.get(1).getDozeUnit());
    }
}
