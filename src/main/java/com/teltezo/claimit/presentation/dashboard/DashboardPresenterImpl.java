/*
 * Keeps no state beyond the view and the interactor. onCreate lays out the calendar and its
 * events, and onSync fetches from the server through the interactor. A successful reply is written
 * by storeSyncData into the task table and the interactor's settings, and only then is the view
 * told to fetch the next tasks. refreshAdapter and checkForAutoRefresh reuse onSync, while the
 * other methods pass view events or flag reads straight to the view or the interactor. Database
 * writes block whichever thread delivers the sync reply.
 */
package com.teltezo.claimit.presentation.dashboard;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.response.StageResponse;
import com.teltezo.claimit.framework.api.entity.response.SyncResponse;
import com.teltezo.claimit.framework.api.entity.response.TaskResponse;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter of the dashboard: syncs with the server, stores the stages, tasks and flags it gets
 * back, and drives the month calendar.
 */
public class DashboardPresenterImpl implements DashboardContract.Presenter {

    private final DashboardContract.View view;
    private final DashboardContract.Interactor interactor;

    public DashboardPresenterImpl(DashboardView view, DashboardInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate(Date date) {
        // Listeners are attached before the title, section and events are set.
        view.setCalendarListeners();
        view.shouldSelectFirstDayOfMonthOnScroll(false);
        view.setCurrentMonthTitle(getMonthTitle(date));
        view.setUpSectionStage(interactor.getSectionModel());
        // The timeline calls back here more than once per load, so old markers are dropped first.
        view.getCalendar().removeAllEvents();
        interactor.getDays(new Listener<List<Date>>() {
            @Override
            public void onNext(List<Date> days) {
                super.onNext(days);
                // Stage details are looked up for exactly the days in this batch.
                view.setEvents(days, interactor.getStageDetails(days));
            }
        });
        // The main title uses today's date, not the date passed in.
        view.changeMainTitle(LocalDate.now());
    }

    /**
     * Every path ends in fetchNextTasks or showRetryView, which clear the view's running flag.
     */
    @Override
    public void onSync() {
        // When offline, no progress is shown and no request is made; the retry view gets the fixed
        // message.
        if (!interactor.isNetworkAvailable()) {
            view.showRetryView(new Throwable("Internet connection is not available."));
            return;
        }
        view.showProgress();
        interactor.onSync(new Listener<String>() {
            @Override
            public void onNext(String response) {
                super.onNext(response);
                // Progress is hidden before parsing, so it goes away on every reply, good or bad.
                view.hideProgress();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing status counts as false, since optBoolean defaults to false.
                    if (jsonObject.optBoolean("status")) {
                        // The view is told to fetch only after every write in storeSyncData has
                        // succeeded.
                        storeSyncData(jsonObject.getJSONObject("data"));
                        view.fetchNextTasks();
                    } else {
                        JSONArray errors = jsonObject.optJSONArray("errors");
                        // For example, {"status":false,"errors":[{"message":"X"}]} gives X, a
                        // missing or empty errors array gives the whole response text, and a first
                        // error without a message gives an empty text.
                        view.showRetryView(new Throwable(errors != null && errors.length() > 0
                                ? errors.getJSONObject(0).optString("message") : response));
                    }
                } catch (Exception e) {
                    // Covers bad JSON and any failure inside storeSyncData; tasks saved before the
                    // failure stay saved.
                    e.printStackTrace();
                    view.showRetryView(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors also hide the progress before the retry view is shown.
                super.onError(e);
                view.hideProgress();
                view.showRetryView(e);
            }
        });
    }

    /**
     * Stores the tasks first, then the active stage (its name before the section rows that carry
     * it), then the flags. The server sends only the tasks changed since the stored version.
     */
    private void storeSyncData(JSONObject data) throws JSONException {
        // The data object is turned back into text so Gson can map it onto SyncResponse; the flags
        // further down are read from the JSONObject itself.
        SyncResponse syncResponse = new Gson().fromJson(data.toString(), SyncResponse.class);
        List<StageResponse> stages = syncResponse.getStageRequestList();
        // A missing task list is skipped rather than treated as an error.
        if (syncResponse.getTaskRequestList() != null) {
            for (TaskResponse task : syncResponse.getTaskRequestList()) {
                storeTask(task, stages);
            }
        }
        if (stages != null && !stages.isEmpty()) {
            // Starts with the last stage, and the loop then keeps the last stage marked active.
            // Stages A (active), B and C (active) give C; with none active, the result is C as the
            // last stage; with only A active, the result is A.
            StageResponse activeStage = stages.get(stages.size() - 1);
            for (StageResponse stage : stages) {
                if (stage.isActive()) {
                    activeStage = stage;
                }
            }
            interactor.saveActiveStageName(activeStage.getStageName());
            interactor.setCurrentTaskModelWhenNoTask(activeStage);
            interactor.setSectionHeaderDetails(activeStage);
        }
        // Runs after every task is saved, so the check counts the tasks from this reply.
        interactor.setHasActiveTask(!DatabaseHelper.getNonCompletedTaskFromTaskTable().isEmpty());
        interactor.isAllStageCompleted(syncResponse.isTrialCompleted());
        interactor.setTrialOnHold(syncResponse.isOnHold(), syncResponse.getOnHoldMessage());
        // parseBoolean gives true only for "true" in any letter case; null or any other text gives
        // false.
        interactor.setShowWebView(Boolean.parseBoolean(syncResponse.getShowWebView()));
        // Missing keys fall back to defaults: optString gives "", optBoolean gives false and
        // optInt gives 0.
        interactor.setTrialCompletionMessage(data.optString("trialCompletionMessage"));
        interactor.setIsDocumentRedirect(data.optBoolean("isDocumentRedirect"));
        interactor.setEICDocumentMessage(data.optString("eicDocumentMessage"));
        interactor.setExternalSite(data.optBoolean("externalSite"));
        interactor.setQuestionnaireData(data.optString("dynamic_variables"));
        interactor.storeVariableData(syncResponse.getVariableData());
        interactor.setUnreadChatCount(data.optInt("chat_unread_count"));
        interactor.setUnreadItHelpChatCount(data.optInt("unreadITHelpDeskChat"));
        interactor.setUnreadTaskCount(data.optInt("task_unread_count"));
        // Stored last, so an exception anywhere above leaves the previous version in place.
        interactor.storeVersion(syncResponse.getCurrentDataVersion());
    }

    /**
     * Writes one task of the reply over its stored row, or as a new row. A task type the app does
     * not know is skipped.
     */
    private void storeTask(TaskResponse task, List<StageResponse> stages) {
        // A null type is the skip signal, and the later equals() call on the type depends on this
        // check.
        if (task.getTaskType() == null) {
            return;
        }
        // Waits for the lookup by server id; the code treats a null result as no stored row.
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(task.getServerID()).blockingGet();
        if (taskTable == null) {
            taskTable = new TaskTable();
            // A new row takes the server id as its primary id, so the same lookup finds it on the
            // next sync.
            taskTable.setId(task.getServerID());
        }
        taskTable.setTaskId(task.getTaskID());
        taskTable.setStageId(task.getStageID());
        taskTable.setStageName(task.getStageName());
        if (stages != null) {
            // If several stages share the id, the last one's details win; with no match, the row
            // keeps whatever details it already had.
            for (StageResponse stage : stages) {
                if (stage.getStageID() == task.getStageID()) {
                    taskTable.setStageDetails(stage.getStageDetails());
                }
            }
        }
        taskTable.setTaskType(task.getTaskType());
        taskTable.setTaskTitle(task.getTaskTitle());
        taskTable.setLabel(task.getLabel());
        taskTable.setTaskIcon(task.getTaskIcon());
        taskTable.setColor(task.getColor());
        // Task details go through Utils.replaceFontSize for every task type.
        taskTable.setTaskDetails(Utils.replaceFontSize(task.getTaskDetails()));
        taskTable.setTaskFields(task.getTaskFields());
        taskTable.setPopups(task.getPopups());
        taskTable.setAnswers(task.getAnswers());
        taskTable.setActive(task.isActive());
        taskTable.setCompleted(task.isCompleted());
        taskTable.setTimesCompleted(task.getTimesCompleted());
        taskTable.setPath(task.getPath());
        // An empty text counts as not submitted: the completed-task query only checks for null.
        taskTable.setSubmittedAt(TextUtils.isEmpty(task.getSubmittedAt()) ? null : task.getSubmittedAt());
        taskTable.setCompletedDate(toDateTime(task.getCompletedDate()));
        taskTable.setMustComplete(task.isMustComplete());
        taskTable.setStageCompletion(task.isStageCompletion());
        taskTable.setDependencyTaskId(task.getDependencyTaskID());
        taskTable.setTimeDependent(task.isTimeDependent());
        taskTable.setTaskDate(task.isTaskDate());
        taskTable.setActiveStartTime(toDateTime(task.getActiveStartTime()));
        taskTable.setActiveEndTime(toDateTime(task.getActiveEndTime()));
        taskTable.setGroupId(task.getGroupID());
        taskTable.setDependencyGroupId(task.getDependencyGroupID());
        taskTable.setCompletionButtonTitle(task.getCompleteButton());
        // Only display_message tasks get font-size rewriting of the completion message.
        if (task.getTaskType().equals(TaskTable.TaskType.display_message)) {
            taskTable.setCompletionMessage(Utils.replaceFontSize(task.getCompletionMessage()));
        } else {
            taskTable.setCompletionMessage(task.getCompletionMessage());
        }
        taskTable.setApprovalRequired(task.isApprovalRequired());
        taskTable.setApproved(task.isApproved());
        taskTable.setRejected(task.isRejected());
        taskTable.setRejectReason(task.getRejectReason());
        taskTable.setArchived(task.isArchived());
        taskTable.setExpired(task.isExpired());
        taskTable.setDocumentContent(task.getDocumentContent());
        taskTable.setTaskTitleAL(task.getTaskTitleAL());
        taskTable.setTaskDescAL(task.getTaskDescAL());
        taskTable.setCreatedAt(task.getCreatedAt());
        taskTable.setUpdatedAt(task.getUpdatedAt());
        // save blocks until the row is written, so the active-task query in storeSyncData sees
        // this row.
        taskTable.save().blockingGet();
    }

    /**
     * Task times come as "yyyy-MM-dd HH:mm:ss Z"; an empty text gives null.
     */
    private DateTime toDateTime(String time) {
        return TextUtils.isEmpty(time) ? null : Utils.convertTimeZoneToDateTime(time);
    }

    private String getMonthTitle(Date date) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe; the
        // pattern gives the full month name and four-digit year in the app's locale.
        return new SimpleDateFormat("MMMM yyyy", App.getCurrentLocale()).format(date);
    }

    @Override
    public void daySelected(Date date) {
        // A day selection goes straight to the view's task lookup; the presenter keeps no selected
        // day.
        view.getTasksByDate(date);
    }

    @Override
    public void monthChanged(Date monthMillis) {
        // Only the title changes when the month changes; events are not reloaded here.
        view.setCurrentMonthTitle(getMonthTitle(monthMillis));
    }

    @Override
    public void listenerSet() {
    }

    /**
     * Called every five minutes while the dashboard is shown.
     */
    @Override
    public void refreshAdapter() {
        onSync();
    }

    @Override
    public void checkForAutoRefresh() {
        // Syncs only while the interactor reports auto refresh as enabled; otherwise the call does
        // nothing.
        if (interactor.isAutoRefreshEnable()) {
            onSync();
        }
    }

    @Override
    public boolean getShowWebVIew() {
        // Returns the interactor's value on each call; nothing is cached here.
        return interactor.getShowWebVIew();
    }

    @Override
    public boolean isDocumentRedirect() {
        return interactor.isDocumentRedirect();
    }

    @Override
    public void showRetryError(boolean b) {
        // Passes the flag to the interactor unchanged.
        interactor.showRetryError(b);
    }
}
