/*
 * Builds the timeline list and routes task taps for the timeline screen. loadItemsForDate fetches
 * open tasks through the interactor on an IO thread, localises their titles and descriptions,
 * sorts them and groups them under section headers taken from the first task's stage details. Back
 * on the main thread it shows the on-hold message, the end-of-trial message, the stage's section
 * list or the grouped rows. Taps are dispatched by task type to view navigation calls, and
 * display-message tasks are first turned into a Bundle of display options. The remaining methods
 * pass repository state through or start the Nina user request.
 */
package com.teltezo.claimit.presentation.timeline;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.stagetask.SectionModel;
import com.teltezo.claimit.framework.api.entity.stagetask.StageDetails;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;

class TimelinePresenterImpl implements TimelineContract.Presenter {
    /**
     * Header types set on the rows built here: 1 marks a section header and 2 an empty-message
     * row. Task rows from the database are not given a header type here.
     */
    private static final int TASK_HEADER = 1, TASK_EMPTY_ITEM = 2;

    private final TimelineContract.View view;
    private final TimelineContract.Interactor interactor;
    /**
     * SECTION_TAG is the key read from each task's details JSON. Tasks without that key fall into
     * the section whose tag equals SECTION_TO_DO_TAG, compared case-insensitively.
     */
    private static final String SECTION_TAG = "sectionTag",SECTION_TO_DO_TAG = "to-do";

    TimelinePresenterImpl(TimelineView view, TimelineInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void stageTaskItemClick(@NonNull TaskTable task) {
        TaskTable.TaskType taskType = task.getTaskType();
        // Only the listed types lead anywhere; any other type reaches default and the tap does
        // nothing. Document sign, phone call and diary reminder also pass the separate task id,
        // and the Nina app opens with no task data.
        switch (taskType) {
            case document_sign:
                view.navigateToDocumentSignScreen(task.getId(), task.getDateTime(),task.getTaskId());
                break;
            case daily_questionnaire:
            case daily_questionnaire_adhoc:
                view.navigateToQuestionnaireScreen(task.getId(), task.getDateTime());
                break;
            case display_message:
                // The display screen's options are built into a Bundle here, and the tap can end
                // without navigation when the task is marked not clickable.
                startDisplayMessage(task);
                break;
            case medicine_list:
                view.navigateToMedicineScreen(task.getId(), task.getDateTime());
                break;
            case allergy_list:
                view.navigateToAllergyScreen(task.getId(), task.getDateTime());
                break;
            case ihealth:
                view.navigateToIHealth(task.getId(), task.getDateTime());
                break;
            case participate_training_module:
                view.navigateToParticipateTraining(task.getId(), task.getDateTime());
                break;
            case health_compliant_form:
                view.navigateToHealthCompliant(task.getId(), task.getDateTime());
                break;
            case video_player:
                view.navigateToVideoPlayerTask(task.getId(),task.getDateTime());
                break;
            case pdf_view:
                view.navigateToPDFScreen(task.getId(), task.getDateTime());
                break;
            case schedule_phone_call:
                view.navigateToPhoneSchedule(task.getId() , task.getTaskId(), task.getDateTime());
                break;
            case install_application:
                view.navigateToApplicationCheckScreen(task.getId(), task.getDateTime());
                break;
            case take_selfie:
                view.navigateToNinaApp();
                break;
            case visit_schedule:
                view.navigateToVisitSchedulingScreen(task.getId(), task.getDateTime());
                break;
            case daily_reminder:
                view.navigateToDiaryReminder(task.getId(), task.getTaskId(), task.getDateTime());
                break;
            default:
                break;
        }
    }

    @Override
    public void loadItemsForDate(LocalDate date) {
        // The map step runs on an IO thread and relies on getStageTasks calling its listener
        // before it returns, so mTaskList is already filled when it is returned. A JSON failure
        // while grouping leaves the list empty and reports the error.
        Observable.just(date)
                .subscribeOn(Schedulers.io())
                .map(date1 -> {
                    List<TaskTable> mTaskList = new ArrayList<>();
                    interactor.getStageTasks(new Listener<List<TaskTable>>() {
                        @Override
                        public void onNext(List<TaskTable> t) {
                            super.onNext(t);
                            try {
                                // Localisation changes the task objects in place, and sorting and
                                // grouping then wrap those same objects into the final row list.
                                mTaskList.addAll(sectionHandleList(updateStageTaskListWithALData(t)));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                view.showError(e.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            e.printStackTrace();
                        }
                    });
                    return mTaskList;
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<List<TaskTable>>() {
                    @Override
                    public void onNext(List<TaskTable> list) {
                        // On-hold is checked before all-stages-complete, so a trial in both states
                        // shows only the on-hold message. Both cases clear the list first.
                        if (interactor.isTrialOnHold()) {
                            view.initStageAdapter(new ArrayList<>());
                            view.showTrialOnHold(interactor.getTrialOnHoldMsg());
                        } else if (interactor.isCompleteAllStage()) {
                            view.initStageAdapter(new ArrayList<>());
                            view.showEndTrialMsg(interactor.getTrialCompletionMessage());
                        } else {

                            // Grouping already substitutes the section list for an empty task
                            // list, so this branch is reached only when that list was empty too or
                            // grouping threw.
                            if (list.isEmpty()) {
                                view.initStageAdapter(emptyMessageListObject());
                            } else {
                                view.initStageAdapter(list);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets the localised title and description on each task in place and returns the same list. A
     * task whose details have repeat true takes its title from its label, and any other takes it
     * from its task title, both passed through Utils.getStringKeyValue. If the details are not
     * valid JSON, the title is not changed and the description stays empty.
     */
    private List<TaskTable> updateStageTaskListWithALData(List<TaskTable> list) {
        for (TaskTable task : list) {
            String desc = "";
            try {
                JSONObject taskJson = new JSONObject(task.getTaskDetails());
                desc = Utils.getStringKeyValue(FlowManager.getContext(),
                        taskJson.optString("taskDescription"));
                if(taskJson.has("repeat") && taskJson.optBoolean("repeat")) {
                    task.setTaskTitleAL(Utils.getStringKeyValue(FlowManager.getContext(),task.getLabel()));
                }else {
                    task.setTaskTitleAL(Utils.getStringKeyValue(FlowManager.getContext(),task.getTaskTitle()));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A description containing {{ goes through the dynamic-tag replacement before the HTML
            // is flattened.
            if(desc.contains("{{")) {
                desc = Utils.getTextForDynamicTag(desc);
            }
            // fromHtml with flag 0 parses the description as HTML, and String.valueOf keeps only
            // its text, so no markup reaches the view.
            task.setTaskDescAL(String.valueOf(HtmlCompat.fromHtml(desc,0)));
        }
        return list;
    }

    /**
     * Turns sorted tasks into display rows section by section, using the sections from the first
     * sorted task's stage details only. Each section gets a header row followed by every task
     * whose sectionTag matches it, and in the to-do section also every task with no sectionTag.
     * Example: sections to-do and done with task A (no tag) and task B (tag done) give header
     * to-do, A, header done, B.
     */
    private List<TaskTable> sectionHandleList(List<TaskTable> mList) throws JSONException {

        // With no tasks there are no stage details to read, so the stage's static section list is
        // returned instead.
        if (mList.isEmpty()) return emptyMessageListObject();
        List<TaskTable> sortItems = sortTasks(mList);
        List<TaskTable> list = new ArrayList<>();
        StageDetails stageDetails = new Gson().fromJson(sortItems.get(0).getStageDetails(), StageDetails.class);
        if (stageDetails != null && stageDetails.getSectionModel() != null) {
            for (SectionModel item : stageDetails.getSectionModel()) {
                TaskTable taskTable = new TaskTable();
                taskTable.setSectionModel(item);
                taskTable.setHeaderType(TASK_HEADER);
                list.add(taskTable);
                int sectionTagItemCount = 0;
                int index =0;
                for (TaskTable taskTable1 : sortItems) {
                    String taskDetails = taskTable1.getTaskDetails();
                    JSONObject jsonObject = new JSONObject(taskDetails);
                    if ((jsonObject.has(SECTION_TAG) && jsonObject.optString(SECTION_TAG).equalsIgnoreCase(item.getSectionTag())) || (!jsonObject.has(SECTION_TAG) && item.getSectionTag().equalsIgnoreCase(SECTION_TO_DO_TAG))) {
                        // When document redirect is on, the to-do section starts with one
                        // empty-message row carrying the on-hold message, placed before its first
                        // task. index keeps this to one row per section.
                        if(index == 0 && item.getSectionTag().equalsIgnoreCase(SECTION_TO_DO_TAG) && interactor.getDocumentRedirectStatus()){
                            TaskTable t = new TaskTable();
                            String emptyMsg = interactor.getTrialOnHoldMsg();
                            t.setEmptyMessage(emptyMsg);
                            t.setHeaderType(TASK_EMPTY_ITEM);
                            index++;
                            list.add(t);
                        }
                        sectionTagItemCount = sectionTagItemCount + 1;
                        list.add(taskTable1);
                    }
                }
                // An empty to-do section always gets an empty-message row. It carries the on-hold
                // message under document redirect, otherwise the stage completion message when
                // there is one, and otherwise no message.
                if(sectionTagItemCount == 0 && item.getSectionTag().equalsIgnoreCase(SECTION_TO_DO_TAG)){
                    TaskTable t = new TaskTable();
                    if(interactor.getDocumentRedirectStatus()){
                        t.setEmptyMessage(interactor.getTrialOnHoldMsg());
                    }else{
                        if(!TextUtils.isEmpty(stageDetails.getCompletionMessage())){
                            t.setEmptyMessage(stageDetails.getCompletionMessage());
                        }
                    }
                    t.setHeaderType(TASK_EMPTY_ITEM);
                    list.add(t);
                }else {
                    if(sectionTagItemCount == 0 && !item.getSectionTag().equalsIgnoreCase(SECTION_TO_DO_TAG)){
                        // Removes the header added above, so a section other than to-do that has
                        // no tasks does not appear at all.
                        list.remove(taskTable);
                    }
                }

            }
        }

        // This happens when the stage details are missing or have no sections, and the sorted
        // tasks are then shown without headers.
        if (list.isEmpty()) return sortItems;
        return list;
    }

    /**
     * Time-dependent tasks come first, latest activeStartTime first, followed by the others in
     * ascending id. Example: ids 3, 1, 2 sort descending to 3, 2, 1, and the reverse gives 1, 2,
     * 3.
     */
    private List<TaskTable> sortTasks(List<TaskTable> mlist) {

        List<TaskTable> listForTime = new ArrayList<>();
        List<TaskTable> listForInTime = new ArrayList<>();
        for (TaskTable taskTable : mlist) {
            if (taskTable.isTimeDependent()) {
                listForTime.add(taskTable);
            } else {
                listForInTime.add(taskTable);
            }
        }

        Collections.sort(listForTime, (o1, o2) -> o2.getActiveStartTime().compareTo(o1.getActiveStartTime()));
        Collections.sort(listForInTime, (o1, o2) -> (int)(o2.getId() - o1.getId()));
        Collections.reverse(listForInTime);
        listForTime.addAll(listForInTime);

        return listForTime;
    }

    private List<TaskTable> emptyMessageListObject() {
        return interactor.getStageSectionList();
    }

    /**
     * Returns null when the stage details are empty or exactly {}; otherwise Gson maps the JSON to
     * StageDetails.
     */
    public StageDetails getStageDetails(TaskTable task) {
        if (TextUtils.isEmpty(task.getStageDetails()) ||
                task.getStageDetails().equalsIgnoreCase("{}")) {
            return null;
        } else {
            return new Gson().fromJson(task.getStageDetails(), StageDetails.class);
        }
    }

    @Override
    public boolean getDocumentRedirectStatus() {
        return interactor.getDocumentRedirectStatus();
    }

    @Override
    public void createNinaUser() {
        // Whether the Nina app opens depends on the link stored in the repository during the
        // request, not on the response status.
        interactor.getNinaUrl(new Listener<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(e.getMessage());
            }

            @Override
            public void onNext(String status) {
                super.onNext(status);
                // Opening the app again without a stored link would request a new user forever.
                if (!TextUtils.isEmpty(interactor.getNinaLink())) {
                    view.navigateToNinaApp();
                } else {
                    try {
                        // Shows the message of the first entry in the response's errors array. A
                        // response without that array, or one that is not JSON, shows the parse
                        // exception's message instead, or the text null when it has none.
                        view.showError(new JSONObject(status).getJSONArray("errors").getJSONObject(0).getString("message"));
                    } catch (JSONException e) {
                        view.showError(String.valueOf(e.getMessage()));
                    }
                }
            }
        });
    }

    @Override
    public String getNinaUrl(){
        return interactor.getNinaLink();
    }

    @Override
    public boolean isAutoRefreshEnable() {
        return interactor.isAutoRefreshEnable();
    }

    @Override
    public void startDisplayMessage(@NonNull TaskTable task) {
        // Option flags are added only when the task details contain the matching key, so absent
        // keys are left out of the Bundle.
        Bundle mBundle = new Bundle();
        mBundle.putLong("id", task.getId());
        mBundle.putBoolean("admin_action", task.isApprovalRequired());
        mBundle.putBoolean("admin_action_approve", task.isApproved());
        try {
            JSONObject taskDetail = new JSONObject(task.getTaskDetails());
            if (taskDetail.has("clickable")) {
                // A task explicitly marked clickable false returns here with no navigation, and a
                // task without the key stays clickable.
                if (!taskDetail.optBoolean("clickable")) return;
            }
            if (taskDetail.has("showButton")) {
                mBundle.putBoolean("show_button", taskDetail.optBoolean("showButton"));
            }
            if (taskDetail.has("showInBackend")) {
                // Only the presence of showInBackend matters here, and its value is not read.
                mBundle.putBoolean("show_help_bar", true);
            }
            if (!TextUtils.isEmpty(task.getPopups())) {
                mBundle.putString("POPUP_JSON", task.getPopups());
            }
            if (taskDetail.has("hideChatOption")) {
                mBundle.putBoolean("hide_chat_option", taskDetail.optBoolean("hideChatOption"));
            }
            if (taskDetail.has("footerText")) {
                mBundle.putBoolean("show_footer_text", true);
                mBundle.putString("footer_msg", taskDetail.getString("footerText"));
            }
            if (taskDetail.has("video_url")) {
                mBundle.putBoolean("has_video",true);
                mBundle.putString("video_url",taskDetail.optString("video_url"));
            }
            if (taskDetail.has("helpLabelText")) {
                mBundle.putString("help_label_text", taskDetail.optString("helpLabelText"));
            }
        } catch (JSONException e) {
            // A parse failure skips the remaining options, and when the details are not JSON at
            // all that includes the clickable check. The title, message and button text are still
            // set and the screen still opens.
            e.printStackTrace();
        }

        mBundle.putString("title", task.getTaskTitle());
        mBundle.putString("msg", task.getCompletionMessage());
        mBundle.putString("text", task.getCompletionButtonTitle());
        view.navigateToDisplayScreen(mBundle);
    }

    @Override
    public StageDetails getStageDetails(){
        // blockingGet makes the calling thread wait for the database result. Null is returned when
        // there is no row or when its stage details are empty or {}.
        TaskTable table = DatabaseHelper.getActiveStageName().blockingGet();
        if(table != null && !TextUtils.isEmpty(table.getStageDetails()) && !table.getStageDetails().equalsIgnoreCase("{}")){
            return new Gson().fromJson(table.getStageDetails(), StageDetails.class);
        }

        return null;
    }
}
