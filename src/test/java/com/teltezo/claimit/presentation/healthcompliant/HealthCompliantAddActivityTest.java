/*
 * Uses FormsTestBase's open, stored and editFirstShownRow helpers for task 106. The add test
 * follows a complaint from the form into the local table, then the task's submittedAt stamp, then
 * the queued upload into the server's answers, after which the screen closes. The edit test stores
 * one complaint with local id 5000, opens it from the list and checks that saving replaces its
 * text.
 */
package com.teltezo.claimit.presentation.healthcompliant;

import static com.teltezo.claimit.presentation.ScreenSteps.idle;
import static com.teltezo.claimit.presentation.ScreenSteps.runQueuedUpload;
import static com.teltezo.claimit.presentation.ScreenSteps.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel;
import com.teltezo.claimit.presentation.FormsTestBase;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddActivity;

import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * A complaint is added to the task (empty text refused), the task is marked submitted so
 * the upload sends it, and the screen closes on the upload result; an edit opened from the list
 * changes the stored entry.
 */
public class HealthCompliantAddActivityTest extends FormsTestBase {

    @Test
    public void addComplaintSavesUploadsAndCloses() throws Exception {
        server.storeServerTask(106);
        HealthCompliantAddActivity activity = open(HealthCompliantAddActivity.class,
                HealthCompliantAddActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 106, null));

        activity.findViewById(R.id.btnSubmit).performClick();
        // Submitting with empty text only shows the snackbar, and the count below confirms that
        // nothing was stored.
        assertEquals("Please describe the complaint.", snackbar(activity));
        assertEquals(0, DatabaseHelper.getHealthCompliantNonDeletedList(106).size());

        ((EditText) activity.findViewById(R.id.etDescription)).setText("Dizzy in the morning");
        activity.findViewById(R.id.btnSubmit).performClick();
        // Saving is not complete when the click returns; idling lets the insert and the submitted
        // stamp land before they are read.
        idle();
        assertEquals("Dizzy in the morning", DatabaseHelper.getHealthCompliantNonDeletedList(106).get(0).getComplaintDescription());
        assertNotNull(stored(106).getSubmittedAt());

        runQueuedUpload();
        // The server keeps the answers as a single string, so the complaint is found by substring.
        assertTrue(server.serverTask(106).get("answers").getAsString().contains("Dizzy in the morning"));
        // The screen closes on the upload result, so this check comes after runQueuedUpload.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editFromTheListChangesTheStoredComplaint() throws Exception {
        server.storeServerTask(106);
        // A single stored complaint gives the list exactly one row to open for editing.
        new HealthCompliantModel(106, 106, 5000L, "Headache", new DateTime(), null).insert().blockingGet();
        HealthCompliantAddActivity edit = editFirstShownRow(open(HealthCompliantListActivity.class,
                HealthCompliantListActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 106, null)), HealthCompliantAddActivity.class);
        EditText description = edit.findViewById(R.id.etDescription);
        assertEquals("Headache", description.getText().toString());

        description.setText("Headache and nausea");
        edit.findViewById(R.id.btnSubmit).performClick();
        idle();
        List<HealthCompliantModel> stored = DatabaseHelper.getHealthCompliantNonDeletedList(106);
        // Still one entry, so the edit updated the existing row instead of adding a second one.
        assertEquals(1, stored.size());
        assertEquals("Headache and nausea", stored.get(0).getComplaintDescription());
        assertNotNull(stored.get(0).getUpdatedOn());
    }
}
