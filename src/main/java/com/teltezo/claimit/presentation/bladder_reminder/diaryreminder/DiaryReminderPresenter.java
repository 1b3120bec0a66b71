/*
 * Drives the diary reminder screen. onCreate loads the task, its details and its subtask from the
 * interactor, fills the view's texts, requests the questions and shows any stored sleep and wake
 * times. The three loaded fields are shared state that the navigation, refresh and save methods
 * read, so onCreate must run first or those methods fail on null. Episode data arrives through
 * saveTime's listener, is formatted into a date line and a time line, and is pushed to the view
 * together with the episode list. finishTask and createAnswerJSON handle completion and turn
 * answers into a JSON string.
 */
package com.teltezo.claimit.presentation.bladder_reminder.diaryreminder;

import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.response.Answer;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiaryReminderPresenter implements DiaryReminderContract.Presenter {
    private final DiaryReminderContract.View view;
    private final DiaryReminderContract.Interactor interactor;

    /**
     * Set in onCreate. task and subTask are separate rows, and the subtask is found through the
     * subtask ID held in taskDetails.
     */
    TaskTable task;
    TaskDetails taskDetails;
    TaskTable subTask;
    private String taskTitle;
    /**
     * Hold the last raw strings from episode data; refreshData sends them again to saveTime, and
     * they stay null until setEpisodesData runs.
     */
    String sleepDateTime;
    String wakeUpDateTime;

    DiaryReminderPresenter(DiaryReminderActivity activity, DiaryReminderInteractor interactor) {
        this.view = activity;
        this.interactor = interactor;
    }

    @Override
    public void navigateToBladderQuestionnaire() {
        view.navigateToBladderQuestionnaire(subTask.getId(), subTask.getDateTime(), taskDetails.getSubTitle(), task.completionMessage);
    }

    @Override
    public void refreshData() {
        this.interactor.getEpisodesDataModel(task.getId(), task.getAnswers());
        // Requests episode data again with the last stored sleep and wake strings, which are null
        // if no data has arrived yet.
        saveTime(sleepDateTime, wakeUpDateTime);
    }

    @Override
    public void saveTime(String sleepTime, String wakeTime) {
        // Both listener paths hide the progress indicator, so a request that reaches either
        // callback clears it.
        view.showProgress();
        this.interactor.getEpisodesData(task.getId(), subTask.getId(), sleepTime, wakeTime, new Listener<EpisodesDataModel>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                view.showError(e.getMessage());
            }

            @Override
            public void onNext(EpisodesDataModel episodesDataModel) {
                super.onNext(episodesDataModel);
                view.hideProgress();
                setEpisodesData(episodesDataModel);
            }
        });
    }

    private void setEpisodesData(EpisodesDataModel episodesDataModel) {
        try {
            sleepDateTime = episodesDataModel.getSleepDateTime();
            wakeUpDateTime = episodesDataModel.getWakeUpDateTime();
            // Input strings must match this pattern with a numeric zone, with a time part such as
            // 23:15:00 +0000; anything else throws ParseException and only the error is shown.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
            // Each side is split into a date line and a 12-hour time line, so a time of 23:15
            // shows as 11:15 PM under its date line.
            SimpleDateFormat timeSDF = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            SimpleDateFormat dateSDF = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
            String sleepDateTimeString = "";
            // A null or empty value leaves its display string empty instead of failing.
            if (sleepDateTime != null && !sleepDateTime.isEmpty()) {
                sleepDateTimeString = dateSDF.format(simpleDateFormat.parse(sleepDateTime)) + "\n" + timeSDF.format(simpleDateFormat.parse(sleepDateTime));
            }
            String wakeDateTime = "";
            if (wakeUpDateTime != null && !wakeUpDateTime.isEmpty()) {
                wakeDateTime = dateSDF.format(simpleDateFormat.parse(wakeUpDateTime)) + "\n" + timeSDF.format(simpleDateFormat.parse(wakeUpDateTime));
            }
            // In the evening the first slot shows the current device time and the second shows the
            // wake time; otherwise the wake time comes first and the sleep time second.
            if (taskDetails.isEvening()) {
                String eveningTime = dateSDF.format(new Date()) + "\n" + timeSDF.format(new Date());
                view.setDateTimes(eveningTime, wakeDateTime);
            } else {
                view.setDateTimes(wakeDateTime, sleepDateTimeString);
            }
            // Reached only when both strings parsed; a parse error skips the time slots, the list
            // and the move to the list view.
            view.setEpisodesList(episodesDataModel.getEntries());
            view.moveToListView();
        } catch (ParseException e) {
            e.printStackTrace();
            view.showError(e.getMessage());
        }
    }

    @Override
    public void onCreate(long taskId, DateTime dateTime) {
        // Order matters here: the subtask lookup needs taskDetails, and taskTitle needs task.
        task = interactor.getTaskFromTaskTablePrimaryID(taskId);
        taskDetails = interactor.getTaskDetails(taskId);
        subTask = interactor.getTaskFromTaskTable(taskDetails.getSubTaskID());
        taskTitle = task.getTaskTitle();

        view.setToolBarTitle(taskTitle);
        view.setTextViewsData(taskDetails.getDescriptionText(), taskDetails.getDescriptionTitle(), taskDetails.getFooterAlertMessage());
        view.setFinishScreenText(taskDetails.getNoFurtherEpisodeMessage(), task.completionButtonTitle);
        // Questions are requested for the current time, not for the dateTime argument.
        setQuestions(task.getTaskFields(), new DateTime());
        EpisodesDataModel episodesDataModel = interactor.getEpisodesDataModel(taskId, task.getAnswers());
        // Stored times are shown only when at least one of them is non-empty; both getters must
        // return non-null here, because isEmpty is called on each.
        if (!episodesDataModel.getWakeUpDateTime().isEmpty() || !episodesDataModel.getSleepDateTime().isEmpty()) {
            setEpisodesData(episodesDataModel);
        }
    }

    @Override
    public void setQuestions(String questionFields, DateTime dateTime) {
        this.interactor.getQuestions(questionFields, dateTime, new Listener<List<Question>>() {
            @Override
            public void onNext(List<Question> output) {
                super.onNext(output);
                // Exactly two questions selects the morning layout; any other count, including
                // zero, selects the evening one.
                if (output.size() == 2) {
                    view.setMorningQuestions(output);
                } else {
                    view.setEveningQuestion(output);
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(e.getMessage());
                e.printStackTrace();
            }
        });
    }

    @Override
    public void finishTask(long taskId, DateTime dateTime) {
        // On success the view starts its update service without checking the Boolean value; any
        // error shows a fixed message.
        interactor.completeTask(taskId, dateTime, new Listener<Boolean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError("Something went wrong");
            }

            @Override
            public void onNext(Boolean output) {
                super.onNext(output);
                view.startUpdateService();
            }
        });
    }

    @Override
    public String createAnswerJSON(List<Answer> answersList) {
        JSONArray answersArray = new JSONArray();
        // Each answer becomes an object with question and answer keys; if put throws, the object
        // is still added with whatever keys were already set.
        for (Answer answer : answersList) {
            JSONObject answerObject = new JSONObject();
            try {
                answerObject.put("question", answer.getQuestion());
                answerObject.put("answer", answer.getAnswer());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            answersArray.put(answerObject);
        }
        // An empty list yields an empty string rather than "[]".
        if (answersArray.length() > 0) {
            return answersArray.toString();
        } else {
            return "";
        }
    }

    @Override
    public void navigateToEpisodeDetails(String avoidTime, String drinkingType) {
        view.navigateToEpisodeDetails(avoidTime, drinkingType);
    }
}
