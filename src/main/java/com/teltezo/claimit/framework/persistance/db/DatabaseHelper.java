/*
 * Static helpers over DBFlow tables for tasks, configuration, questionnaires, medication logs,
 * dynamic tags and health complaints. Methods returning Maybe build a lazy query that runs only
 * when subscribed. The rest call blockingGet and return rows directly, with null for an empty
 * single-row query. The task-completion helpers load a row, set completed and inactive, then
 * update it. The medication and allergy helpers parse a task's stored JSON answers into typed
 * lists.
 */
package com.teltezo.claimit.framework.persistance.db;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.rx2.language.RXSQLite;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.User;

import io.reactivex.Maybe;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.json.JSONArray;
import org.json.JSONException;

public class DatabaseHelper {
    /**
     * Private so the class is never instantiated and only its static methods are used.
     */
    private DatabaseHelper() {
    }

    private static SimpleDateFormat simpleDateFormat;

    /**
     * Creates the formatter on the first call and hands back that same instance on every later
     * call.
     */
    private static SimpleDateFormat getSimpleDateFormat() {
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        }
        return simpleDateFormat;
    }

    /**
     * The Maybe completes empty when no task row has this taskId, and nothing is queried until a
     * caller subscribes.
     */
    public static Maybe<TaskTable> getStageTask(long taskId) {
        return RXSQLite.rx(
                SQLite.select()
                        .from(TaskTable.class).where(TaskTable_Table.taskId.eq(taskId))).querySingle();
    }

    /**
     * Selects by the active flag and emits one row, or completes empty when no row is active.
     */
    public static Maybe<TaskTable> getActiveStageName(){
        return RXSQLite.rx(SQLite.select().from(TaskTable.class).where(TaskTable_Table.active.eq(true))).querySingle();
    }

    /**
     * limit(1) reads at most one configuration row, so the Maybe either emits that row or
     * completes empty.
     */
    public static Maybe<ConfigModel> getConfigModel() {
        return RXSQLite.rx(
                SQLite.select()
                        .from(ConfigModel.class)
                        .limit(1))
                .querySingle();
    }

    /**
     * Copies first name, last name and participant ID from the user into a new row. blockingGet
     * waits until the insert finishes before returning.
     */
    public static void storeConfig(User user) {
        ConfigModel configModel = new ConfigModel(user.getFirstName(), user.getLastName(), user.getParticipantID());
        configModel.insert().blockingGet();
    }

    /**
     * Both the task id and the completion date must match. blockingGet on an empty Maybe returns
     * null, so callers must handle null.
     */
    public static QuestionnaireResult getQuestionnaireResult(long taskId, LocalDate completedDate) {
        return RXSQLite.rx(
                SQLite.select()
                        .from(QuestionnaireResult.class)
                        .where(QuestionnaireResult_Table.taskID.eq(taskId))
                        .and(QuestionnaireResult_Table.Date.eq(completedDate)))
                .querySingle().blockingGet();
    }

    public static QuestionnaireResult getQuestionnaire(long taskId) {
        return RXSQLite.rx(
                SQLite.select()
                        .from(QuestionnaireResult.class)
                        .where(QuestionnaireResult_Table.taskID.eq(taskId)))
                .querySingle().blockingGet();
    }

    /**
     * Exact equality on dynamicVariable; returns null when no tag matches.
     */
    public static DynamicTags getDynamicTags(String search) {
        return RXSQLite.rx(
                SQLite.select()
                        .from(DynamicTags.class)
                        .where(DynamicTags_Table.dynamicVariable.eq(search)))
                .querySingle().blockingGet();
    }

    public static List<DynamicTags> getAllDynamicTags() {
        return RXSQLite.rx(
                SQLite.select()
                        .from(DynamicTags.class))
                .queryList().blockingGet();
    }

    public static List<QuestionnaireResult> getQuestionnaires() {
        return RXSQLite.rx(
                SQLite.select()
                        .from(QuestionnaireResult.class))
                .queryList().blockingGet();
    }

    /**
     * Lists every log row for the task; an empty list means no logs.
     */
    public static List<ChangeInMedicationLog> getChangeInMedicationLog(Long stageTaskid) {
        return RXSQLite.rx(
                SQLite.select()
                        .from(ChangeInMedicationLog.class)
                        .where(ChangeInMedicationLog_Table.taskID.eq(stageTaskid)))
                .queryList().blockingGet();
    }

    /**
     * Narrows to one log row by both task and autoID, returning null if absent.
     */
    public static ChangeInMedicationLog getChangeInMedicationLog(long autoId, long stageTaskId) {
        return RXSQLite.rx(
                SQLite.select()
                        .from(ChangeInMedicationLog.class)
                        .where(ChangeInMedicationLog_Table.taskID.eq(stageTaskId))
                        .and(ChangeInMedicationLog_Table.autoID.eq(autoId)))
                .querySingle().blockingGet();
    }

    /**
     * Filters on identifier, while the list queries below filter on mID.
     */
    public static HealthCompliantModel getHealthCompliant(long autoId) {
        return RXSQLite.rx(
                SQLite.select()
                        .from(HealthCompliantModel.class)
                        .where(HealthCompliantModel_Table.identifier.eq(autoId)))
                .querySingle().blockingGet();
    }

    public static List<HealthCompliantModel> getHealthCompliantList(long taskId) {
        return RXSQLite.rx(
                SQLite.select()
                        .from(HealthCompliantModel.class)
                        .where(HealthCompliantModel_Table.mID.eq(taskId)))
                .queryList().blockingGet();
    }

    public static HealthCompliantModel getHealthCompliantWithTaskID(long autoId, long taskId) {
        return RXSQLite.rx(
                SQLite.select()
                        .from(HealthCompliantModel.class)
                        .where(HealthCompliantModel_Table.identifier.eq(autoId))
                        .and(HealthCompliantModel_Table.mID.eq(taskId)))
                .querySingle().blockingGet();
    }

    /**
     * Runs the same mID filter as getHealthCompliantList, so both return the same rows for the
     * same argument.
     */
    public static List<HealthCompliantModel> getAllHealthCompliant(long autoId) {
        return RXSQLite.rx(
                SQLite.select()
                        .from(HealthCompliantModel.class)
                        .where(HealthCompliantModel_Table.mID.eq(autoId)))
                .queryList().blockingGet();
    }

    /**
     * Looks up by the taskId column, not the primary key. If no row exists, blockingGet returns
     * null and the next line throws NullPointerException, so the row must already exist.
     */
    public static void updateTaskTable(long taskId, DateTime time) {
        TaskTable taskTable = getTaskFromTaskTable(taskId).blockingGet();
        taskTable.setCompletedDate(time);
        taskTable.setCompleted(true);
        taskTable.setActive(false);
        taskTable.update().blockingGet();
    }

    /**
     * No-argument overload returning every task row at once, unlike the Maybe overload that takes
     * an id.
     */
    public static List<TaskTable> getTaskFromTaskTable() {
        return RXSQLite.rx(
                SQLite.select()
                        .from(TaskTable.class))
                .queryList().blockingGet();
    }

    public static List<TaskTable> getNonCompletedTaskFromTaskTable() {
        return RXSQLite.rx(
                SQLite.select()
                        .from(TaskTable.class)
                        .where(TaskTable_Table.completed.eq(false)))
                .queryList().blockingGet();
    }

    /**
     * OR keeps a row that is completed or has any submittedAt. For example, a row with completed
     * false but submittedAt set is included.
     */
    public static List<TaskTable> getCompletedTaskFromTaskTable() {
        return RXSQLite.rx(
                SQLite.select()
                        .from(TaskTable.class)
                        .where(TaskTable_Table.completed.eq(true))
                        .or(TaskTable_Table.submittedAt.isNotNull()))
                .queryList().blockingGet();
    }

    public static Maybe<TaskTable> getTaskFromTaskTable(long taskId) {
        return RXSQLite.rx(
                SQLite.select()
                        .from(TaskTable.class).where(TaskTable_Table.taskId.eq(taskId))).querySingle();
    }

    /**
     * Matches the primary id column, unlike getTaskFromTaskTable, which matches the taskId column.
     */
    public static Maybe<TaskTable> getTaskFromTaskTablePrimaryID(long taskId) {
        return RXSQLite.rx(
                SQLite.select()
                        .from(TaskTable.class).where(TaskTable_Table.id.eq(taskId))).querySingle();
    }

    public static List<TaskTable> getStageTaskList(int stageId) {
        return RXSQLite.rx(
                SQLite.select()
                        .from(TaskTable.class)
                        .where(TaskTable_Table.stageId.eq(stageId)))
                .queryList().blockingGet();
    }

    /**
     * The argument is treated as the primary id. A missing row or empty answers yields a fresh
     * empty list.
     */
    public static List<Medication> getMedicationList(Long taskId) {
        TaskTable taskTable = getTaskFromTaskTablePrimaryID(taskId).blockingGet();
        if (taskTable != null && !TextUtils.isEmpty(taskTable.getAnswers())) {
            List<Medication> medicationList = new ArrayList<>();
            try {
                // Building a JSONArray first makes text that is not a JSON array fail with
                // JSONException. That exception is caught below, and an empty list is returned.
                JSONArray jsonArray = new JSONArray(taskTable.getAnswers());
                Type type = new TypeToken<List<Medication>>() {
                }.getType();
                // Only JSONException is caught, so valid array JSON whose items do not fit
                // Medication surfaces as a Gson exception.
                GsonBuilder b = new GsonBuilder().serializeNulls();
                Gson g = b.create();
                medicationList = g.fromJson(jsonArray.toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return medicationList;
        } else {
            return new ArrayList<>();
        }
    }

    public static void storeTaskCompletionLog(long taskId, Object answers, ISettingsRepository settingsRepository) {

    }

    /**
     * Same completion steps as updateTaskTable, but keyed by primary id. It returns update's
     * boolean result, and a missing row throws NullPointerException.
     */
    public static boolean completeAdHockTask(DateTime dateTime, long taskId) {
        TaskTable taskTable = getTaskFromTaskTablePrimaryID(taskId).blockingGet();
        taskTable.setCompletedDate(dateTime);
        taskTable.setCompleted(true);
        taskTable.setActive(false);
        return taskTable.update().blockingGet();
    }

    /**
     * Follows the same lookup and two-step parse as getMedicationList. A JSONException leaves the
     * empty list, and a missing row or empty answers returns a new empty list.
     */
    public static List<Allergies> getAllergiesList(Long taskId) {
        TaskTable taskTable = getTaskFromTaskTablePrimaryID(taskId).blockingGet();
        if (taskTable != null && !TextUtils.isEmpty(taskTable.getAnswers())) {
            List<Allergies> allergiesList = new ArrayList<>();
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(taskTable.getAnswers());
                Type type = new TypeToken<List<Allergies>>() {
                }.getType();
                GsonBuilder b = new GsonBuilder().serializeNulls();
                Gson g = b.create();
                allergiesList = g.fromJson(jsonArray.toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return allergiesList;
        } else {
            return new ArrayList<>();
        }
    }

    public static List<TaskTable> getDocTasks() {
        return null;
    }

    /**
     * Emits one task row for the stage, or completes empty when none has this stageId.
     */
    public static Maybe<TaskTable> getTaskFromTaskTableByStageId(int stageId) {
        return RXSQLite.rx(
                SQLite.select()
                        .from(TaskTable.class).where(TaskTable_Table.stageId.eq(stageId))).querySingle();
    }

    /**
     * A null deletedAt means the complaint is still present, so this lists live complaints for the
     * mID.
     */
    public static List<HealthCompliantModel> getHealthCompliantNonDeletedList(long resultIdentifier) {
        return RXSQLite.rx(
                SQLite.select()
                        .from(HealthCompliantModel.class)
                        .where(HealthCompliantModel_Table.mID.eq(resultIdentifier))
                        .and(HealthCompliantModel_Table.deletedAt.isNull()))
                .queryList().blockingGet();
    }
}
