/*
 * Tests DatabaseHelper's lookups of tasks, health complaints and dynamic tags against rows each
 * test writes through the models' save() or insert() and waits on with blockingGet(). Each task
 * gets a row id different from its task id, so the tests can show which id each lookup takes and
 * that the two never cross.
 */
package com.teltezo.claimit.framework.persistance.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * DatabaseHelper's queries against the real store that App opens at start-up.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * Stores a task the way the sync does (DashboardPresenterImpl.storeTask): keyed by the server
     * id, written with save() so a task sent again replaces its row.
     */
    private static TaskTable storeTask(long id, long taskId, int stageId, boolean active, boolean completed, String submittedAt) {
        TaskTable task = new TaskTable();
        task.setId(id);
        task.setTaskId(taskId);
        task.setStageId(stageId);
        task.setTaskType(TaskTable.TaskType.daily_questionnaire);
        task.setActive(active);
        task.setCompleted(completed);
        task.setSubmittedAt(submittedAt);
        // blockingGet() waits for the write, so the lookups that follow see the row.
        task.save().blockingGet();
        return task;
    }

    /**
     * Keeps the rows' order, so the list asserts check order as well as membership.
     */
    private static List<Long> ids(List<TaskTable> tasks) {
        List<Long> ids = new ArrayList<>();
        for (TaskTable task : tasks) ids.add(task.getId());
        return ids;
    }

    @Test
    public void storedTaskIsFoundByPrimaryIdAndByTaskId() {
        storeTask(101, 7, 2, false, false, null);
        storeTask(102, 8, 2, false, false, null);
        storeTask(103, 9, 3, false, false, null);

        assertEquals(101, DatabaseHelper.getTaskFromTaskTable(7).blockingGet().getId());
        assertEquals(8, DatabaseHelper.getTaskFromTaskTablePrimaryID(102).blockingGet().getTaskId());
        // An id is not a task id, and the other way round.
        assertNull(DatabaseHelper.getTaskFromTaskTable(101).blockingGet());
        assertNull(DatabaseHelper.getTaskFromTaskTablePrimaryID(7).blockingGet());
        assertEquals(TaskTable.TaskType.daily_questionnaire, DatabaseHelper.getStageTask(9).blockingGet().getTaskType());
        // Row 103 is in stage 3, so stage 2 lists only rows 101 and 102, in that order.
        assertEquals(List.of(101L, 102L), ids(DatabaseHelper.getStageTaskList(2)));

        // Sent again in a later sync, the task keeps one row under its id.
        storeTask(102, 8, 3, true, false, null);
        // There are three rows, not four; moving row 102 to stage 3 also takes it out of stage 2's
        // list.
        assertEquals(3, DatabaseHelper.getTaskFromTaskTable().size());
        assertEquals(List.of(101L), ids(DatabaseHelper.getStageTaskList(2)));
        assertTrue(DatabaseHelper.getTaskFromTaskTable(8).blockingGet().isActive());
    }

    @Test
    public void completedMeansFlaggedOrSubmitted() {
        // Row 1 is flagged completed, row 2 has only a submission time, and row 3 has neither.
        storeTask(1, 11, 1, false, true, null);
        storeTask(2, 12, 1, false, false, "2024-05-01 10:00:00");
        storeTask(3, 13, 1, true, false, null);

        assertEquals(List.of(1L, 2L), ids(DatabaseHelper.getCompletedTaskFromTaskTable()));
        // Row 2 is in both lists: it counts as completed because of its submission time, but as
        // non-completed because it has no flag.
        assertEquals(List.of(2L, 3L), ids(DatabaseHelper.getNonCompletedTaskFromTaskTable()));

        // Takes task id 13, not row id 3; it sets the completed flag and clears active.
        DatabaseHelper.updateTaskTable(13, DateTime.now());
        TaskTable updated = DatabaseHelper.getTaskFromTaskTable(13).blockingGet();
        assertTrue(updated.isCompleted());
        assertFalse(updated.isActive());
        assertEquals(List.of(1L, 2L, 3L), ids(DatabaseHelper.getCompletedTaskFromTaskTable()));
    }

    @Test
    public void activeTaskIsFoundUntilItIsCompleted() {
        storeTask(21, 31, 4, false, false, null);
        storeTask(22, 32, 4, true, false, null);

        // Row 22 is the only active row, so it is the one returned.
        assertEquals(22, DatabaseHelper.getActiveStageName().blockingGet().getId());

        DateTime completedAt = new DateTime(2024, 5, 2, 9, 30);
        // Unlike updateTaskTable, this takes the row id and reports success as a boolean.
        assertTrue(DatabaseHelper.completeAdHockTask(completedAt, 22));
        TaskTable completed = DatabaseHelper.getTaskFromTaskTablePrimaryID(22).blockingGet();
        assertTrue(completed.isCompleted());
        // Comparing millis checks the stored instant even if the read-back DateTime has another
        // time zone.
        assertEquals(completedAt.getMillis(), completed.getCompletedDate().getMillis());
        // Once row 22 is completed, no active task is left, so the lookup gives null.
        assertNull(DatabaseHelper.getActiveStageName().blockingGet());
    }

    @Test
    public void deletedHealthComplaintsAreLeftOut() {
        DateTime now = DateTime.now();
        HealthCompliantModel kept = new HealthCompliantModel(5, 50, 1001, "headache", now, now);
        kept.insert().blockingGet();
        HealthCompliantModel deleted = new HealthCompliantModel(5, 50, 1002, "nausea", now, now);
        deleted.setDeletedAt(now);
        deleted.insert().blockingGet();
        new HealthCompliantModel(6, 60, 1003, "fever", now, now).insert().blockingGet();

        // Of the two complaints stored under 5, only the one without a deletion time is listed;
        // the one under 6 never is.
        List<HealthCompliantModel> open = DatabaseHelper.getHealthCompliantNonDeletedList(5);
        assertEquals(1, open.size());
        assertEquals("headache", open.get(0).getComplaintDescription());
        // This list keeps deleted complaints, so both rows under 5 count.
        assertEquals(2, DatabaseHelper.getHealthCompliantList(5).size());
        assertEquals("nausea", DatabaseHelper.getHealthCompliantWithTaskID(1002, 5).getComplaintDescription());
        // Complaint 1003 is stored under 6, so looking it up under 5 finds nothing.
        assertNull(DatabaseHelper.getHealthCompliantWithTaskID(1003, 5));
    }

    @Test
    public void dynamicTagIsFoundByName() {
        DynamicTags weight = new DynamicTags();
        weight.setDynamicVariable("weight");
        weight.setValue("70");
        weight.setTimestamp(DateTime.now());
        weight.insert().blockingGet();
        DynamicTags height = new DynamicTags();
        height.setDynamicVariable("height");
        height.setValue("180");
        // No timestamp is set here, yet the tag is still found by name and counted below.
        height.insert().blockingGet();

        assertEquals("70", DatabaseHelper.getDynamicTags("weight").getValue());
        assertEquals("180", DatabaseHelper.getDynamicTags("height").getValue());
        // A name with no stored tag gives null rather than an error.
        assertNull(DatabaseHelper.getDynamicTags("age"));
        assertEquals(2, DatabaseHelper.getAllDynamicTags().size());
    }
}
