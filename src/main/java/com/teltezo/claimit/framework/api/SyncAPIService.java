/*
 * Runs as a queued background job that uploads all completed tasks to the server in one sync call.
 * onHandleWork sets the first-stage-task flag and calls updateDataV2, which turns each completed
 * task row into a TaskRequest through addTask, uploading a signed document first where one is
 * pending. callUpdateAPI then bundles these requests with diagnostics, dynamic tags and the stored
 * sync version. It sends them with retries, stores the version the server returns, and posts an
 * UploadEvent with the outcome on EventBus. The stage list it sends is always empty.
 */
package com.teltezo.claimit.framework.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.ErrorObj;
import com.teltezo.claimit.framework.api.entity.RetryAfterTimeoutWithDelay;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.api.entity.request.Diagnostics;
import com.teltezo.claimit.framework.api.entity.request.DynamicTagModel;
import com.teltezo.claimit.framework.api.entity.request.StageRequest;
import com.teltezo.claimit.framework.api.entity.request.TaskRequest;
import com.teltezo.claimit.framework.api.entity.request.Upload;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncAPIService extends JobIntentService {
    /**
     * JobIntentService needs the same job ID on every enqueue for this class.
     */
    static final int JOB_ID = 1000;
    @Inject
    IClaimITApi mIClaimITApi;
    @Inject
    ISettingsRepository mISettingsRepository;

    public SyncAPIService() {
        App.getAppComponent().inject(this);
    }

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, SyncAPIService.class, JOB_ID, work);
    }

    /*Converted date to basic format */
    public static String getDate(long milliSeconds) {
        // Uses the device's default time zone and ends with a numeric offset such as +0000.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }


    /**
     * Builds the stored answer for a signed document from the task title, the uploaded file name
     * and the password, returning null if building the JSON fails.
     */
    public static String createAnswerJSON(String s, TaskTable table, ISettingsRepository ISettingsRepository) {
        String answer = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("title", table.getTaskTitle());
            jsonObject.put("file_name", s);
            // The password is the participant ID.
            jsonObject.put("password", ISettingsRepository.getParticipantIDNoFormat());
            answer = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return answer;
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // The flag is set before the upload starts, whatever its outcome.
        mISettingsRepository.setFirstStageTask(true);
        updateDataV2();
    }

    private void updateDataV2() {
        List<TaskTable> taskTables = DatabaseHelper.getCompletedTaskFromTaskTable();
        List<TaskRequest> taskRequests = new ArrayList<>();
        ArrayList<StageRequest> stageRequest = new ArrayList<>();
        Token token = mISettingsRepository.getToken();
        for (TaskTable taskTable : taskTables) {
            // Task types without a case here are left out of the upload, and a health form whose
            // JSON cannot be built is skipped.
            switch (taskTable.getTaskType()) {
                case health_compliant_form:
                    List<HealthCompliantModel> healthCompliantModelList = DatabaseHelper.getHealthCompliantList(taskTable.getId());
                    try {
                        taskRequests.add(addTask(taskTable, createHealthCompliantJSON(healthCompliantModelList)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case daily_questionnaire:
                case daily_reminder:
                case daily_questionnaire_adhoc:
                    dailyQuestionnaireTaskRequest(taskTable, taskRequests);
                    break;
                case document_sign:
                    // May upload a PDF synchronously before the task is queued.
                    updateDocumentSignTask(taskTable, token, taskRequests);
                    break;
                case visit_schedule:
                    taskRequests.add(addTask(taskTable, taskTable.getAnswers()));
                    break;
                case medicine_list:
                case allergy_list:
                    taskRequests.add(addTask(taskTable, taskTable.getAnswers()));
                    break;
                case display_message:
                    taskRequests.add(addTask(taskTable, ""));
                    break;
                case take_selfie:
                    taskRequests.add(addTask(taskTable, ""));
                    break;
            }
        }
        callUpdateAPI(token, stageRequest, taskRequests);
    }

    private void callUpdateAPI(Token token, List<StageRequest> stageRequest, List<TaskRequest> taskRequests) {
        String accessToken = token.getAccessToken();
        Diagnostics diagnostics = Utils.getDiagnostics(this, mISettingsRepository);
        List<DynamicTagModel> dynamicTags = getDynamicTags();
        // Sends the stored sync version; a successful response replaces it with the version the
        // server returns.
        Upload upload = new Upload(Utils.convertDateTimeToTimeZone(null), accessToken, mISettingsRepository.getSyncVersion(), stageRequest, taskRequests, diagnostics, dynamicTags, "alsdk");
        // The retry policy is given 3 and 2000. Subscribing starts the request, and the outcome is
        // reported only through an UploadEvent, never as a return value.
        mIClaimITApi.onUpdateData(upload).retryWhen(new RetryAfterTimeoutWithDelay(3, 2000)).subscribe(new DisposableObserver<String>() {
            @Override
            public void onNext(String jsonString) {
                // status becomes true only when the whole response parses. For example,
                // {status:true, data:{version:5}} stores version 5, leaves auto refresh unchanged
                // and posts (true, ""), while {status:false, errors:[{message:M}]} posts (false,
                // M).
                boolean status = false;
                String message = "";
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    boolean responseStatus = jsonObject.getBoolean("status");
                    if (responseStatus) {
                        int version = jsonObject.getJSONObject("data").getInt("version");
                        mISettingsRepository.setSyncVersion(version);
                        // needToSync is optional; only when it is present does it set auto
                        // refresh.
                        if (jsonObject.getJSONObject("data").has("needToSync")) {
                            mISettingsRepository.setAutoRefresh(jsonObject.getJSONObject("data").optBoolean("needToSync"));
                        }
                    } else {
                        JSONArray array = jsonObject.getJSONArray("errors");
                        if (array.length() > 0) {
                            Type type = new TypeToken<List<ErrorObj>>() {
                            }.getType();
                            List<ErrorObj> list = new Gson().fromJson(array.toString(), type);
                            if (list != null && !list.isEmpty()) {
                                message = list.get(0).getMessage();
                            }
                        }
                    }
                    status = responseStatus;
                } catch (JSONException e) {
                    // A malformed response reports failure with the parser's message.
                    e.printStackTrace();
                    message = e.getLocalizedMessage();
                }
                EventBus.getDefault().post(new UploadEvent(status, message));
            }

            @Override
            public void onError(Throwable e) {
                // Any error that reaches the observer posts a failure event with that error's
                // message.
                e.printStackTrace();
                EventBus.getDefault().post(new UploadEvent(false, e.getLocalizedMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void dailyQuestionnaireTaskRequest(TaskTable taskTable, List<TaskRequest> taskRequests) {
        taskRequests.add(addTask(taskTable, taskTable.getAnswers()));
    }

    private void updateDocumentSignTask(TaskTable taskTable, Token token, List<TaskRequest> taskRequests) {
        // Only a document with a file path and no answer yet is uploaded. Once its answer is
        // saved, later syncs send that stored answer without uploading again.
        if (!TextUtils.isEmpty(taskTable.getPath()) && TextUtils.isEmpty(taskTable.getAnswers())) {
            JSONObject jsonObject = new JSONObject();
            try {
                // The size of the stored PDF rectangle is sent along with the file.
                jsonObject.put("width", mISettingsRepository.getPdfFileRectangleObject().getWidth());
                jsonObject.put("height", mISettingsRepository.getPdfFileRectangleObject().getHeight());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONObject obj = null;
            try {
                // Choice list data that is missing or not valid JSON is sent as null.
                if (taskTable.getEicChoiceListData() != null)
                    obj = new JSONObject(taskTable.getEicChoiceListData());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String url = getURL(Utils.uploadPdfFileHttpUrlConnection(mISettingsRepository, token, jsonObject, taskTable.getTaskId(), taskTable.getDocumentContent(), obj));
            if (!TextUtils.isEmpty(url)) {
                taskTable.setAnswers(createAnswerJSON(url, taskTable, mISettingsRepository));
                // The answer is written to the database before the task is queued, so the file is
                // not uploaded again if this sync fails.
                taskTable.update().blockingGet();
                taskRequests.add(addTask(taskTable, taskTable.getAnswers()));
            } else {
                // With no URL, this task is left out of the upload and a failure event is posted,
                // but the other tasks are still sent.
                EventBus.getDefault().post(new UploadEvent(false, "Failed to upload file please try again"));
            }
        } else {
            taskRequests.add(addTask(taskTable, taskTable.getAnswers()));
        }
    }


    /**
     * Builds one object per model, adding last_updated and deleted_at only when they are set. An
     * empty list yields an empty string rather than [], and addTask sends that as an empty answer.
     */
    private String createHealthCompliantJSON(List<HealthCompliantModel> healthCompliantModelList) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (HealthCompliantModel model : healthCompliantModelList) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("identifier", model.getIdentifier());
            jsonObject.put("compliant_description", model.getComplaintDescription());
            jsonObject.put("db_task_id", model.getDbTaskId());
            jsonObject.put("submitted_on", model.getSubmittedOn().toString("yyyy-MM-dd HH:mm:ss Z", Locale.ENGLISH));
            if (model.getUpdatedOn() != null) {
                jsonObject.put("last_updated", model.getUpdatedOn().toString("yyyy-MM-dd HH:mm:ss Z", Locale.ENGLISH));
            }
            if (model.getDeletedAt() != null) {
                jsonObject.put("deleted_at", Utils.convertDateTimeWithoutTimeZone(model.getDeletedAt()));
            }
            jsonArray.put(jsonObject);
        }
        String compliantData = "";
        if (jsonArray.length() > 0) compliantData = jsonArray.toString();
        return compliantData;
    }

    /**
     * We will send all the saved variable/value pairs.
     */
    private List<DynamicTagModel> getDynamicTags() {
        List<DynamicTags> dynamicTagsList = DatabaseHelper.getAllDynamicTags();
        List<DynamicTagModel> list = new ArrayList<>();
        // A null or empty tag list gives an empty list, never null.
        if (dynamicTagsList != null && !dynamicTagsList.isEmpty()) {
            for (DynamicTags tags : dynamicTagsList) {
                list.add(new DynamicTagModel(tags.getDynamicVariable(), tags.getValue(), tags.getTaskID(), tags.getQuestionID()));
            }
        }
        return list;
    }

    /*Generated Task Request JSON*/
    private TaskRequest addTask(TaskTable myTask, String answers) {
        TaskRequest request = new TaskRequest();
        request.setStageID(myTask.getStageId());
        if (TextUtils.isEmpty(myTask.getPopups())) {
            request.setPopups("");
        } else {
            request.setPopups(myTask.getPopups());
        }
        request.setTaskID(myTask.getTaskId());

        // Adhoc questionnaires and daily reminders are sent as active and not completed, with
        // their stored completion count and path. Every other type is sent with a count of 1 and
        // its stored flags.
        if (myTask.getTaskType() == TaskTable.TaskType.daily_questionnaire_adhoc || myTask.getTaskType() == TaskTable.TaskType.daily_reminder) {
            request.setTimesCompleted(myTask.getTimesCompleted());
            request.setActive(true);
            request.setCompleted(false);
            request.setPath(myTask.getPath());
        } else {
            request.setTimesCompleted(1);
            request.setCompleted(myTask.isCompleted());
            request.setActive(myTask.isActive());
        }
        request.setSubmittedAt(myTask.getSubmittedAt());
        // The completion date is the time of this sync; submittedAt carries the stored submission
        // time.
        request.setCompletedDate(Utils.convertDateTimeToTimeZone(new DateTime()));
        request.setMustComplete(myTask.isMustComplete());
        request.setStageCompletion(myTask.isStageCompletion());
        request.setDependencyTaskID(myTask.getDependencyTaskId());
        request.setTimeDependent(myTask.isTimeDependent());
        if (TextUtils.isEmpty(answers)) {
            request.setAnswers("");
        } else {
            request.setAnswers(answers);
        }
        request.setCompleteButton(myTask.getCompletionButtonTitle());
        request.setCompletionMessage(myTask.getCompletionMessage());
        // Start, end and task dates default to empty strings. The active window is filled only
        // when both ends are set, and a task date is sent as the start of its day after conversion
        // by Utils.
        request.setActiveStartTime("");
        request.setActiveEndTime("");
        request.setTaskDate("");
        request.setTaskTitle(myTask.getTaskTitle());
        if (myTask.isTaskDate()) {
            request.setTaskDate(Utils.convertDateTimeToTimeZone(myTask.getDate().toDateTimeAtStartOfDay()));
        }
        if (myTask.getActiveStartTime() != null && myTask.getActiveEndTime() != null) {
            request.setActiveStartTime(Utils.convertDateTimeToTimeZone(myTask.getActiveStartTime()));
            request.setActiveEndTime(Utils.convertDateTimeToTimeZone(myTask.getActiveEndTime()));
        }
        request.setGroupID(myTask.getGroupId());
        request.setDependencyGroupID(myTask.getDependencyGroupId());
        // The server ID is the row's getId value, which is separate from the task ID set above.
        request.setServerID(myTask.getId());
        request.setTaskFields(myTask.getTaskFields());
        request.setApprovalRequired(myTask.isApprovalRequired());
        request.setTaskType(myTask.getTaskType().name());
        request.setTaskDetails(myTask.getTaskDetails());
        return request;
    }


    /**
     * Returns data.url when status is true. Otherwise, or on malformed JSON, it returns an empty
     * string, which updateDocumentSignTask treats as a failed upload.
     */
    private String getURL(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("status")) {
                jsonObject = jsonObject.getJSONObject("data");
                return jsonObject.getString("url");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

}
