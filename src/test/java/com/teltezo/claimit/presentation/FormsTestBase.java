package com.teltezo.claimit.presentation;

import static com.teltezo.claimit.presentation.ScreenSteps.awaitStarted;
import static com.teltezo.claimit.presentation.ScreenSteps.idle;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Shared set-up of the forms tests: the participant is signed in on the study-server stand-in and
 * questionnaire tasks are stored in TaskTable; the steps of the list screens and the forms they open.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FormsTestBase {
    @Rule
    public final StudyServerRule server = new StudyServerRule().signedIn();

    /** Stores a questionnaire task made of the given question fields (JSON array text). */
    protected TaskTable storeQuestionnaire(long id, String taskDetails, String fields) {
        TaskTable table = new TaskTable();
        table.setId(id);
        table.setTaskId(id);
        table.setStageId(1);
        table.setTaskType(TaskTable.TaskType.daily_questionnaire);
        table.setTaskTitle("Test questionnaire");
        table.setTaskDetails(taskDetails);
        table.setTaskFields(fields);
        table.setActive(true);
        table.setCompletionMessage("Done");
        table.setCompletionButtonTitle("Submit");
        table.insert().blockingGet();
        return table;
    }

    protected static TaskTable stored(long id) {
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The list screen's rows, laid out so that they are bound. */
    protected static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Taps edit on the first shown row and opens the form it starts. */
    protected static <T extends Activity> T editFirstShownRow(Activity activity, Class<T> form) {
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivEdit).performClick();
        return open(form, awaitStarted(activity));
    }
}
