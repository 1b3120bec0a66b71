/*
 * Backs the questionnaire screen with local data and settings. It turns the task's JSON into
 * Question objects, and when a questionnaire finishes it writes the answers, completion state and
 * dynamic tags into the task row. It also picks an optional completion message, either from answer
 * rules in the task details or from a template that counts trial days, and sends the questionnaire
 * mail through the API. Tasks are found by their primary id, while stored tags and the mail
 * request use the row's own task id. Database reads and writes block the calling thread, and only
 * the mail call switches threads.
 */
package com.teltezo.claimit.presentation.questionnaire;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.R;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.questionnaire.DailyQuestionnaire;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionnaireInteractor extends BaseInteractor implements QuestionnaireContract.Interactor {

    /**
     * Field-injected, so it is set after the constructor runs; getLanguage, getTrialId,
     * sendQuestionnaireMail and the trial-days message all depend on it.
     */
    @Inject
    ISettingsRepository repository;

    @Inject
    public QuestionnaireInteractor(ILogger logger, IClaimITApi api, SubscriptionBag subscriptionBag) {
        super(logger, api, subscriptionBag);
    }

    @Override
    public void getQuestions(String taskDetails, DateTime dateTime, Listener<List<Question>> listener) {
        // No scheduler is set, so parsing runs on the caller's thread and listener.onNext is
        // called before getQuestions returns.
        Single.just(taskDetails)
                .map(json -> {
                    // Deserialize the question list
                    Type listType = new TypeToken<ArrayList<Question>>() {
                    }.getType();
                    // The anonymous TypeToken keeps the generic element type, so Gson builds
                    // Question instances rather than generic maps.
                    return (List<Question>) new Gson().fromJson(json, listType);
                }).subscribe(listener::onNext);

    }

    @Override
    public void saveQuestionnaire(long taskId, String taskType, Map<Question, String> result, List<Question> allQuestions, List<Question> visibleQuestionList,DateTime completionDate,boolean createDynamicTags,String path, Listener<Boolean> listener) {

        final TaskTable taskTable = getTaskFromTaskTable(taskId);

        // When createDynamicTags is false nothing is added, so the task's answers are saved as the
        // empty array "[]".
        JSONArray jsonArray = new JSONArray();
        if (createDynamicTags) {
            // Hidden questions are collected first and removed afterwards, because removing keys
            // while iterating the map's keySet would throw ConcurrentModificationException. The
            // caller's map is changed in place.
            List<Question> qsToRemove = new ArrayList<>();


            for (Question question : result.keySet()) {   // remove hidden questions
                if (!visibleQuestionList.contains(question)) {
                    qsToRemove.add(question);
                }
            }

            if (!qsToRemove.isEmpty()) {
                for (Question q : qsToRemove) {
                    result.remove(q);
                }
            }

            // One timestamp is taken for the whole save, so every answer entry carries the same
            // questionDate.
            DateTime now = new DateTime();
            // Every question is written, including hidden ones; their answers were removed above,
            // so they are recorded with an empty answer.
            for (Question question : allQuestions) {
                final JSONObject object = new JSONObject();

                // Tags marked stopDynamicTagUpdate keep their stored value. Stored tags use the
                // task's own id; the temporary tag was staged under the primary id.
                if (question.getDynamicTag() != null && !question.isStopDynamicTagUpdate()) {
                    Utils.removeTempDynamic(taskTable.getId(), question);
                    // storeDynamicTag ignores empty values, so a blank or hidden answer clears the
                    // temporary tag without storing a new one.
                    storeDynamicTag(question, taskTable.getTaskId(), result.get(question),taskTable);
                }
                try {
                    object.put("questionDate", now.toString("yyyy-MM-dd HH:mm:ss"));
                    object.put("questionID", question.getId());
                    // An unanswered question still gets an "answer" key, holding an empty string,
                    // so each entry has the same shape.
                    if (result.get(question) != null) {
                        object.put("answer", result.get(question));
                    } else {
                        object.put("answer", "");
                    }
                    object.put("question", question.getQuestion());
                    if (question.getQuestionEng() != null) {

                        object.put("question_eng", question.getQuestionEng());

                    }

                    if (question.getDetailHeader() != null) {
                        object.put("detail_header",question.getDetailHeader());
                    }

                    jsonArray.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        taskTable.setAnswers(jsonArray.toString());

        // Completion state is set even when no answers were built.
        taskTable.setCompleted(true);
        taskTable.setActive(false);
        taskTable.setCompletedDate(completionDate);

        // Only ad hoc daily questionnaires count repeated completions.
        if (taskTable.getTaskType() == TaskTable.TaskType.daily_questionnaire_adhoc) {
            taskTable.setTimesCompleted(taskTable.getTimesCompleted() + 1);
        }

        // An empty path keeps whatever path the task already had.
        if (!path.isEmpty()){
            taskTable.setPath(path);
        }

        // Blocks until the row update finishes; a false result is reported through onError instead
        // of onNext.
        boolean isUpdated = taskTable.update().blockingGet();

        if (isUpdated) {
            listener.onNext(true);
        } else {
            listener.onError(new Throwable("Something went wrong! couldn't able to save the data."));
        }

    }

    /**
     * Stores one answer as a dynamic tag row against the given task id. The question id must be
     * numeric, otherwise Long.parseLong throws NumberFormatException.
     */
    private void storeDynamicTag(Question question, long taskId, String value,TaskTable taskTable) {
        if (TextUtils.isEmpty(value)) return;
        DateTime now = new DateTime();
        final DynamicTags dynamicVariable = new DynamicTags();
        dynamicVariable.setDynamicVariable(question.getDynamicTag());
        dynamicVariable.setValue(value);
        dynamicVariable.setTaskID(taskId);
        dynamicVariable.setTimestamp(now);
        dynamicVariable.setQuestionID(Long.parseLong(question.getId()));
        dynamicVariable.insert().blockingGet();

    }


    /**
     * Hold-questionnaire rules are tried first, then the trial-days template. Any other task, a
     * task with empty details, unparsable JSON or no match all end in listener.onNext(null).
     */
    @Override
    public void needToCheckCompletionMessage(long taskId, List<Question> mAllQuestions, Map<Question, String> result, Listener<DailyQuestionnaire> listener) {

        final TaskTable taskTable = getTaskFromTaskTable(taskId);
        String taskDetails = taskTable.getTaskDetails();
        if (TextUtils.isEmpty(taskDetails)){
            listener.onNext(null);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(taskDetails);
            if (isHoldQuestionnaireTask(taskId))  {
                    // The array's key comes from getKey. For example, details of
                    // {"app_filter_type":"alerts","alerts":[...]} read the "alerts" array, and
                    // details without app_filter_type read "filter".
                    JSONArray messages = jsonObject.getJSONArray(getKey(jsonObject));
                    DailyQuestionnaire dailyQuestionnaire = null;
                    // Rules are checked in array order and the first matching one wins. A rule
                    // matches when its condition is "==" and the answer to its questionId equals
                    // its answer, ignoring case. A question with no answer never matches, because
                    // equalsIgnoreCase(null) is false.
                    for (int i = 0;  i < messages.length(); i++) {
                        JSONObject object = messages.getJSONObject(i);
                        for (Question question : mAllQuestions) {
                            if (object.getString("condition").equalsIgnoreCase("==")) {
                                String questionId = object.getString("questionId");
                                String answer = object.getString("answer");
                                if (questionId.equalsIgnoreCase(question.getId())) {
                                    if (answer.equalsIgnoreCase(result.get(question))) {
                                        dailyQuestionnaire = new DailyQuestionnaire();
                                        String message = object.getString("message");
                                        dailyQuestionnaire.setMessage(message);
                                        dailyQuestionnaire.setResImage(R.drawable.ic_under_observation);
                                        // The break only leaves the question loop; the check after
                                        // it returns the match before later rules are read.
                                        break;
                                    }
                                }
                            }
                        }
                        if (dailyQuestionnaire != null) {
                            listener.onNext(dailyQuestionnaire);
                            return;
                        }
                    }
            } else if (isHasDynamicVariable(taskTable)) {
                CurrentTaskModel currentTaskModel = repository.getCurrentTaskModel();
                // With no current task model stored, no trial-days message is built and null is
                // delivered below.
                if (currentTaskModel != null ) {
                    long startTime = currentTaskModel.getStartTime();
                    DateTime dateTime = new DateTime(startTime);
                    DateTime now = new DateTime();
                    // Days are counted between midnights and then raised by one, so the start day
                    // is day 1. For example, a start yesterday evening checked this morning gives
                    // daysBetween 1, and the message shows 2.
                    final Days days = Days.daysBetween(dateTime.withTimeAtStartOfDay(), now.withTimeAtStartOfDay());
                    int numberOfDays = days.getDays();
                    numberOfDays = numberOfDays+1;
                    String message = taskTable.getCompletionMessage().replace("{{active_trial_days}}", String.valueOf(numberOfDays));
                    DailyQuestionnaire dailyQuestionnaire = new DailyQuestionnaire();
                    dailyQuestionnaire.setMessage(message);
                    dailyQuestionnaire.setResImage(R.drawable.ic_done);
                    listener.onNext(dailyQuestionnaire);
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        listener.onNext(null);

    }



    private boolean isHasDynamicVariable(TaskTable taskTable) {
        return taskTable.getCompletionMessage().contains("{{active_trial_days}}");
    }

    /**
     * Returns the value of app_filter_type, which names the array holding the rules, or the fixed
     * key "filter" when that field is absent.
     */
    private String getKey(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("app_filter_type")){
            return jsonObject.getString("app_filter_type");
        } else {
            return "filter";
        }
    }

    @Override
    public String getLanguage() {
        return repository.getUser().getLanguage();
    }

    /**
     * Reads and parses the task details again on its own. It returns true when app_filter_type is
     * present, or when both "filter" and a subType equal to hold_questionnaire (ignoring case) are
     * present.
     */
    private boolean isHoldQuestionnaireTask(long taskId) throws JSONException {
        TaskTable taskTable = getTaskFromTaskTable(taskId);
        String taskDetails = taskTable.getTaskDetails();
        JSONObject jsonObject = new JSONObject(taskDetails);

        final boolean isAppFilter = jsonObject.has("app_filter_type");
        if (isAppFilter) {
            return true;
        }



        boolean hasFilter = jsonObject.has("filter") && jsonObject.has("subType") && jsonObject.optString("subType").equalsIgnoreCase("hold_questionnaire");
        return hasFilter;
    }



    @Override
    public TaskTable getTaskFromTaskTable(long taskId) {
        return  DatabaseHelper.getTaskFromTaskTablePrimaryID(taskId).blockingGet();
    }

    @Override
    public int getTrialId() {
        Token token = repository.getToken();
        if (token != null) {
            // The stored trial id is text, so a non-numeric value makes parseInt throw
            // NumberFormatException; -1 means there is no token.
            return Integer.parseInt(token.getTrialID());
        }
        return -1;
    }

    @Override
    public TaskDetails getTaskDetails(long taskId) {
        TaskTable task = DatabaseHelper.getTaskFromTaskTablePrimaryID(taskId).blockingGet();
        Gson gson = new Gson();
        // Gson maps the stored task details JSON straight onto TaskDetails.
        return gson.fromJson(task.getTaskDetails(), TaskDetails.class);
    }

    @Override
    public void sendQuestionnaireMail(long taskId,Listener<String> listener) {
        TaskTable task = getTaskFromTaskTable(taskId);
        Token token = repository.getToken();
        // The request uses the row's own task id and the stored access token. It runs on the io
        // scheduler, and the listener receives the result on the Android main thread.
        claimITApi.sendQuestionnaireCMail(task.getTaskId(),token.getAccessToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }
}
