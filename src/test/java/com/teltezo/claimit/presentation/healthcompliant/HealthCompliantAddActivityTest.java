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
import com.teltezo.claimit.presentation.FormsTestBase;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 8: a complaint is added to the task (empty text refused), the task is marked submitted so
 * the upload sends it, and the screen closes on the upload result.
 */
public class HealthCompliantAddActivityTest extends FormsTestBase {

    @Test
    public void addComplaintSavesUploadsAndCloses() throws Exception {
        server.storeServerTask(106);
        HealthCompliantAddActivity activity = Robolectric.buildActivity(HealthCompliantAddActivity.class,
                HealthCompliantAddActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 106, null)).setup().get();
        idle();

        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please describe the complaint.", snackbar(activity));
        assertEquals(0, DatabaseHelper.getHealthCompliantNonDeletedList(106).size());

        ((EditText) activity.findViewById(R.id.etDescription)).setText("Dizzy in the morning");
        activity.findViewById(R.id.btnSubmit).performClick();
        idle();
        assertEquals("Dizzy in the morning", DatabaseHelper.getHealthCompliantNonDeletedList(106).get(0).getComplaintDescription());
        assertNotNull(stored(106).getSubmittedAt());

        runQueuedUpload();
        assertTrue(server.serverTask(106).get("answers").getAsString().contains("Dizzy in the morning"));
        assertTrue(activity.isFinishing());
    }
}
