package com.teltezo.claimit.presentation.medication.allergies;

import static com.teltezo.claimit.presentation.ScreenSteps.awaitStarted;
import static com.teltezo.claimit.presentation.ScreenSteps.confirmDialog;
import static com.teltezo.claimit.presentation.ScreenSteps.idle;
import static com.teltezo.claimit.presentation.ScreenSteps.runQueuedUpload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.db.Allergies;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.presentation.medication.MedicationTestSupport;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 5: the allergy list of the server's allergy_list task, with soft delete and submit.
 */
public class AllergiesListActivityTest extends MedicationTestSupport {

    private AllergiesListActivity open() {
        AllergiesListActivity activity = Robolectric.buildActivity(AllergiesListActivity.class,
                AllergiesListActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 105)).setup().get();
        idle();
        return activity;
    }

    private static RecyclerView list(AllergiesListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void submitUploadsTheListAndCloses() throws Exception {
        storeWithAnswers(105, allergy(2, "Pollen", null));
        AllergiesListActivity activity = open();
        assertEquals(1, list(activity).getAdapter().getItemCount());

        activity.findViewById(R.id.btnSubmit).performClick();
        confirmDialog();
        assertTrue(stored(105).isCompleted());
        runQueuedUpload();

        assertTrue(server.serverTask(105).get("completed").getAsBoolean());
        assertTrue(server.serverTask(105).get("answers").getAsString().contains("Pollen"));
        assertTrue(activity.isFinishing());
    }

    /** S3: removing the second shown row marks that entry, not the second stored one. */
    @Test
    public void removeSoftDeletesTheShownEntry() throws Exception {
        storeWithAnswers(105, allergy(1, "Old", "2025-01-01 10:00:00 +0000"),
                allergy(2, "Pollen", null), allergy(3, "Nuts", null));
        AllergiesListActivity activity = open();
        RecyclerView list = list(activity);
        assertEquals(2, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivRemove).performClick();
        confirmDialog();

        List<Allergies> stored = DatabaseHelper.getAllergiesList(105L);
        assertNull(stored.get(1).getDeletedAt());
        assertNotNull(stored.get(2).getDeletedAt());
    }

    /** S3: editing the first shown row after a removal changes that entry, not the first stored one. */
    @Test
    public void editUpdatesTheShownEntry() throws Exception {
        storeWithAnswers(105, allergy(1, "Old", "2025-01-01 10:00:00 +0000"), allergy(2, "Pollen", null));
        AllergiesListActivity activity = open();
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivEdit).performClick();
        AllergiesActivity edit = Robolectric.buildActivity(AllergiesActivity.class, awaitStarted(activity)).setup().get();
        idle();

        ((EditText) edit.findViewById(R.id.etMedicineName)).setText("Grass pollen");
        edit.findViewById(R.id.btnSave).performClick();
        idle();

        List<Allergies> stored = DatabaseHelper.getAllergiesList(105L);
        assertEquals("Old", stored.get(0).getMedicineName());
        assertEquals("Grass pollen", stored.get(1).getMedicineName());
    }
}
