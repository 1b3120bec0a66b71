package com.teltezo.claimit.presentation;

import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Shared set-up of the forms tests: the participant is signed in on the study-server stand-in and
 * questionnaire tasks are stored in TaskTable.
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
}
