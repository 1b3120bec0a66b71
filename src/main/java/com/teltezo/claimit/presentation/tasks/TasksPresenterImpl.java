/*
 * Loads today's tasks and turns view events into navigation. init checks the network first, then
 * the trial-hold flag, and only then requests tasks. The delivered list is kept in tasks, but the
 * rows actually shown are reread from DatabaseHelper as pending or completed. The completed-tasks
 * toggle reuses that database read. onStart maps a tapped row's task type to one view navigation
 * call, and for message-style tasks it first builds a Bundle from the row's JSON details.
 */
package com.teltezo.claimit.presentation.tasks;

import android.os.Bundle;
import android.text.TextUtils;

import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;

class TasksPresenterImpl implements TasksContract.Presenter {

    private final TasksContract.View view;
    private final TasksContract.Interactor interactor;
    /**
     * Starts empty, so showCompletedTasks does nothing until a load has delivered rows. Each
     * successful load replaces this list rather than merging into it.
     */
    private List<TaskTable> tasks = new ArrayList<>();

    public TasksPresenterImpl(TasksView tasksView, TasksInteractor tasksInteractor) {
        view = tasksView;
        interactor = tasksInteractor;
    }

    @Override
    public void init() {
        // The order of checks matters. Without a network the retry view is shown, and neither the
        // trial flag nor the task request is consulted.
        if (!interactor.isNetworkAvailable()) {
            view.showRetryView(new Throwable("Internet connection is not available."));
            return;
        }
        // A trial on hold replaces the list with the hold message and sets the pending count to 0
        // without fetching any tasks.
        if (interactor.isTrialOnHold()) {
            view.showTrialOnHoldMessage(interactor.getTrialOnHoldMessage());
            view.showPendingTasks(0);
            return;
        }
        interactor.getTasks(LocalDate.now(), new Listener<List<TaskTable>>() {
            @Override
            public void onNext(List<TaskTable> taskTableList) {
                super.onNext(taskTableList);
                tasks = taskTableList;
                // The delivered list is stored, but the displayed rows and the pending count come
                // from the pending-task database query. For example, 3 pending rows in the table
                // give showPendingTasks(3).
                List<TaskTable> taskTables = processTasksNew(false);
                view.displayTasks(taskTables, false);
                view.showPendingTasks(taskTables.size());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the message text reaches the view, and a failed load leaves tasks at its
                // previous value.
                view.showError(e.getMessage());
            }
        });
    }

    /**
     * Reads the completed or the pending rows from the database through DatabaseHelper.
     */
    private List<TaskTable> processTasksNew(boolean showCompleted) {
        return showCompleted ? DatabaseHelper.getCompletedTaskFromTaskTable() : DatabaseHelper.getNonCompletedTaskFromTaskTable();
    }

    @Override
    public void showCompletedTasks(boolean isChecked) {
        if (!interactor.isNetworkAvailable()) {
            view.showRetryView(new Throwable("Internet connection is not available."));
            return;
        }
        // An empty tasks list means no load has delivered rows yet, so toggling the checkbox
        // leaves the current display as it is.
        if (tasks.isEmpty()) {
            return;
        }
        view.displayTasks(processTasksNew(isChecked), isChecked);
    }

    @Override
    public void onStart(TaskTable taskTable) {
        // Each case passes the row id and the task date. Task types without a case fall to
        // default, and the tap does nothing.
        switch (taskTable.getTaskType()) {
            case document_sign:
                view.navigateToDocumentSignScreen(taskTable.getId(), taskTable.getDateTime(), taskTable.getTaskId());
                break;
            case daily_questionnaire:
            // Ad hoc questionnaires open the same questionnaire screen as daily ones.
            case daily_questionnaire_adhoc:
                view.navigateToQuestionnaireScreen(taskTable.getId(), taskTable.getDateTime());
                break;
            case display_message:
                startDisplayMessage(taskTable);
                break;
            case visit_schedule:
                view.navigateToVisitSchedulingScreen(taskTable.getId(), taskTable.getDateTime());
                break;
            case medicine_list:
                view.navigateToMedicineScreen(taskTable.getId(), taskTable.getTaskId(), taskTable.getDateTime());
                break;
            case daily_reminder:
                view.navigateToDiaryReminder(taskTable.getId(), taskTable.getTaskId(), taskTable.getDateTime());
                break;
            case allergy_list:
                view.navigateToAllergyScreen(taskTable.getId(), taskTable.getDateTime());
                break;
            case ihealth:
                view.navigateToIHealth(taskTable.getId(), taskTable.getDateTime());
                break;
            case participate_training_module:
                view.navigateToParticipateTraining(taskTable.getId(), taskTable.getDateTime());
                break;
            case health_compliant_form:
                view.navigateToHealthCompliant(taskTable.getId(), taskTable.getDateTime());
                break;
            case pdf_view:
                view.navigateToPDFScreen(taskTable.getId(), taskTable.getDateTime());
                break;
            case schedule_phone_call:
                view.navigateToPhoneSchedule(taskTable.getId(), taskTable.getTaskId(), taskTable.getDateTime());
                break;
            case install_application:
                view.navigateToApplicationCheckScreen(taskTable.getId(), taskTable.getDateTime());
                break;
            case video_player:
                view.navigateToVideoPlayerTask(taskTable.getId(), taskTable.getDateTime());
                break;
            // Selfie tasks use the same display-message screen, configured entirely from the
            // Bundle.
            case take_selfie:
                startDisplayMessage(taskTable);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean isDocumentRedirect() {
        return interactor.isDocumentRedirect();
    }

    @Override
    public void showRetryError(boolean isRetry) {
        interactor.showRetryError(isRetry);
    }

    /**
     * Builds the DisplayMessageActivity arguments in three parts: the id and approval flags
     * always, then optional keys from the task details JSON, then the title, message and button
     * text always.
     */
    private void startDisplayMessage(TaskTable taskTable) {
        Bundle args = new Bundle();
        args.putLong("id", taskTable.getId());
        args.putBoolean("admin_action", taskTable.isApprovalRequired());
        args.putBoolean("admin_action_approve", taskTable.isApproved());
        try {
            // If the details are not valid JSON, the exception is caught and every optional key
            // below is skipped. That includes POPUP_JSON, even though it does not depend on the
            // JSON. The screen still opens with the base arguments.
            JSONObject jsonObject = new JSONObject(taskTable.getTaskDetails());
            if (jsonObject.has("showButton")) {
                args.putBoolean("show_button", jsonObject.optBoolean("showButton"));
            }
            // Only the presence of showInBackend matters. Its value is ignored, and the help bar
            // flag is true whenever the key exists.
            if (jsonObject.has("showInBackend")) {
                args.putBoolean("show_help_bar", true);
            }
            if (jsonObject.has("hideChatOption")) {
                args.putBoolean("hide_chat_option", jsonObject.optBoolean("hideChatOption"));
            }
            // footerText sets both a flag and the footer message itself.
            if (jsonObject.has("footerText")) {
                args.putBoolean("show_footer_text", true);
                args.putString("footer_msg", jsonObject.getString("footerText"));
            }
            if (!TextUtils.isEmpty(taskTable.getPopups())) {
                args.putString("POPUP_JSON", taskTable.getPopups());
            }
            if (jsonObject.has("video_url")) {
                args.putBoolean("has_video", true);
                args.putString("video_url", jsonObject.optString("video_url"));
            }
            if (jsonObject.has("helpLabelText")) {
                args.putString("help_label_text", jsonObject.optString("helpLabelText"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // These three are set outside the try, so they are present even when the details JSON
        // fails to parse.
        args.putString("title", taskTable.getTaskTitle());
        args.putString("msg", taskTable.getCompletionMessage());
        args.putString("text", taskTable.getCompletionButtonTitle());
        view.navigateToDisplayScreen(args);
    }
}
