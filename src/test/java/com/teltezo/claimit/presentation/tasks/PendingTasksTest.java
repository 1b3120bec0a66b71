/*
 * Each test starts MainActivity signed in against the relayed study server rule and waits for the
 * timeline to fill. It then calls showPendingTasks and reads the myTasksView panel. The first test
 * marks row 101 completed straight in the database. The second reads the popup JSON handed to
 * DisplayMessageActivity. The third drops the task table to force a load error. row() lays the
 * list out at a fixed size so that rows can be found by title, and tearDown destroys the activity
 * after every test.
 */
package com.teltezo.claimit.presentation.tasks;

import static com.teltezo.claimit.presentation.ScreenSteps.idle;
import static com.teltezo.claimit.presentation.ScreenSteps.snackbar;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.db.AppDatabase;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivity;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.videoplayer.VideoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The pending-tasks list counts and lists the tasks still to do, starts them as the timeline
 * does, shows the completed ones on request and reports a load error.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingTasksTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule().signedIn().relayed();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private View tasks;

    @Before
    public void setUp() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        RecyclerView timeline = activity.findViewById(R.id.timelineView);
        // Waiting until the timeline has items gives the startup load time to finish before any
        // test reads tasks.
        waitUntil(() -> timeline.getAdapter().getItemCount() > 0);
        tasks = activity.findViewById(R.id.myTasksView);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void pendingTasksStartAndCompletedOnesShowOnRequest() {
        // A task screen has finished the welcome message meanwhile.
        TaskTable welcome = DatabaseHelper.getTaskFromTaskTablePrimaryID(101).blockingGet();
        welcome.setCompleted(true);
        welcome.update().blockingGet();
        activity.showPendingTasks();
        idle();

        RecyclerView list = tasks.findViewById(R.id.tasksRV);
        // With the welcome task done, the label and the adapter both count 16.
        assertEquals("16 pending tasks", ((TextView) tasks.findViewById(R.id.pendingTasksTV)).getText().toString());
        assertEquals(16, list.getAdapter().getItemCount());

        row(list, "Training video").findViewById(R.id.startBTN).performClick();
        // The video task's Start button launches VideoPlayerActivity.
        assertEquals(VideoPlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tasks.findViewById(R.id.showCompletedTasksCB).performClick();
        // With the checkbox on, the list holds only the one completed task.
        assertEquals(1, list.getAdapter().getItemCount());
        View done = row(list, "Welcome");
        // A completed row's flipper shows child 1.
        assertEquals(1, ((ViewFlipper) done.findViewById(R.id.flipperVF)).getDisplayedChild());
    }

    @Test
    public void displayMessageTaskStartsWithItsPopups() {
        activity.showPendingTasks();
        idle();
        row(tasks.findViewById(R.id.tasksRV), "Welcome").findViewById(R.id.startBTN).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayMessageActivity.class.getName(), next.getComponent().getClassName());
        // The popups travel as JSON text under POPUP_JSON in the "bundle" extra, so a substring
        // check finds the question.
        Bundle bundle = next.getBundleExtra("bundle");
        assertTrue(bundle.getString("POPUP_JSON").contains("Have you read the welcome message?"));
    }

    @Test
    public void loadErrorShowsMessage() {
        // With the table gone the next query fails, and SQLite's "no such table" text reaches the
        // snackbar.
        FlowManager.getDatabase(AppDatabase.class).getWritableDatabase().execSQL("DROP TABLE TaskTable");
        activity.showPendingTasks();
        idle();

        assertTrue(snackbar(activity).contains("no such table"));
    }

    private View row(RecyclerView list, String title) {
        // An exact 800 by 4000 layout makes the list bind enough rows for the title search over
        // its children; a title outside the laid-out rows fails the test.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.titleTV)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }
}
