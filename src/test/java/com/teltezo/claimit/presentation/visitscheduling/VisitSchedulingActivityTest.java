package com.teltezo.claimit.presentation.visitscheduling;

import static com.teltezo.claimit.presentation.ScreenSteps.clickRow;
import static com.teltezo.claimit.presentation.ScreenSteps.runQueuedUpload;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.presentation.StudyServerRule;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Choosing the two home visits of task 110.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitSchedulingActivityTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule().signedIn();
    private VisitSchedulingActivity activity;
    private RecyclerView slots;

    @Before
    public void setUp() throws Exception {
        server.storeServerTask(110, null);
        activity = Robolectric.buildActivity(VisitSchedulingActivity.class, VisitSchedulingActivity.getCallingIntent(
                RuntimeEnvironment.getApplication(), 110, new DateTime())).setup().get();
        // rvTimeslots lists the slots of the day currently chosen in rvDays, starting with the
        // first day.
        slots = activity.findViewById(R.id.rvTimeslots);
    }

    @Test
    public void chosenSlotsAreSavedAndUploaded() throws Exception {
        clickRow(slots, 0);
        clickRow(slots, 1);
        activity.findViewById(R.id.btnContinue).performClick();

        // Saving runs asynchronously, so the test waits for the completed flag in the local table
        // before reading the answers.
        waitUntil(() -> DatabaseHelper.getTaskFromTaskTablePrimaryID(110).blockingGet().isCompleted());
        // The answers are kept as a JSON array string with one object per chosen slot.
        JSONArray answers = new JSONArray(DatabaseHelper.getTaskFromTaskTablePrimaryID(110).blockingGet().getAnswers());
        assertEquals(2, answers.length());
        // Slot 0 of the first day is the morning slot, so its label ends the stored value.
        assertTrue(answers.getJSONObject(0).getString("selectedSlot").endsWith("Morning (8 am - 12 pm)"));
        runQueuedUpload();
        ViewFlipper flipper = activity.findViewById(R.id.flipper);
        // The flipper shows its second child only once the upload went through, which is awaited
        // before the server state is checked.
        waitUntil(() -> flipper.getDisplayedChild() == 1);
        assertTrue(server.serverTask(110).get("completed").getAsBoolean());
    }

    @Test
    public void continueNeedsExactlyTheAllowedNumberOfSlots() throws Exception {
        clickRow(slots, 0);
        // With one slot of the two allowed chosen, continue stays unclickable.
        assertFalse(activity.findViewById(R.id.btnContinue).isClickable());
        clickRow(slots, 1);
        assertTrue(activity.findViewById(R.id.btnContinue).isClickable());

        // The next day's slot would be a third one: refused with an alert.
        clickRow(activity.findViewById(R.id.rvDays), 1);
        clickRow(slots, 0);
        assertEquals(activity.getString(R.string.home_visit_alert),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The refused slot is not added, so the selection stays at two.
        assertEquals(2, activity.selectedSlots.size());
    }
}
