/*
 * Inserts an install_application task directly into the local table and opens
 * AnglesAppCheckActivity for it. The title and button label come from the task row and its
 * taskDetails JSON. The store link and package name come from the second-app info in the stored
 * token. The package is then registered with Robolectric's package manager, and the screen is
 * expected to finish only after a pause and resume.
 */
package com.teltezo.claimit.presentation.installedapplication;

import static com.teltezo.claimit.presentation.ScreenSteps.activate;
import static com.teltezo.claimit.presentation.ScreenSteps.awaitStarted;
import static com.teltezo.claimit.presentation.ScreenSteps.click;
import static com.teltezo.claimit.presentation.StudyServerRule.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Button;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.StudyServerRule;

import org.joda.time.DateTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The companion-app task sends the participant to the store and closes once the app is
 * installed.
 */
@RunWith(RobolectricTestRunner.class)
public class AnglesAppCheckActivityTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule();

    @Test
    public void installTaskOpensStoreUntilAppIsInstalled() {
        activate();
        // The row id and the task id are both 501, matching the id passed to getCallingIntent.
        TaskTable task = new TaskTable();
        task.setId(501);
        task.setTaskId(501);
        task.setTaskType(TaskTable.TaskType.install_application);
        task.setTaskTitle("Install the companion app");
        // The button label assertion below relies on buttonTitle in this JSON.
        task.setTaskDetails("{\"descriptionText\":\"Please install the companion app.\",\"buttonTitle\":\"Get the app\"}");
        task.insert().blockingGet();

        ActivityController<AnglesAppCheckActivity> controller = Robolectric.buildActivity(AnglesAppCheckActivity.class,
                AnglesAppCheckActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 501, DateTime.now())).setup();
        AnglesAppCheckActivity activity = controller.get();
        assertEquals("Install the companion app", activity.getTitle().toString());
        assertEquals("Get the app", ((Button) activity.findViewById(R.id.buttonInstall)).getText().toString());
        click(activity, R.id.buttonInstall);
        Intent store = awaitStarted(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is expected to be exactly the token's Play Store URL, sent as an
        // ACTION_VIEW intent.
        assertEquals(settings().getToken().getSecondAppInfo().getPlayStoreUrl(), store.getData().toString());
        // Sending the participant to the store alone does not close the screen while the app is
        // missing.
        assertFalse(activity.isFinishing());

        PackageInfo companion = new PackageInfo();
        companion.packageName = settings().getToken().getSecondAppInfo().getPackageName();
        // A PackageInfo with only the package name set is enough here for the package manager to
        // list the app as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(companion);
        // Pausing and resuming stands for coming back from the store; the finish is expected only
        // after this cycle.
        controller.pause().resume();
        assertTrue(activity.isFinishing());
    }
}
