/*
 * Implements the diary-reminder interactor over local task rows and the remote API. Database reads
 * and writes go through DatabaseHelper with blockingGet, so they run on the caller's thread and
 * block it. Stored task details and answers are JSON strings converted with Gson. Only
 * getEpisodesData touches the network; it works on an io thread and reports on the main thread.
 * The injected repository supplies the access token for that call.
 */
package com.teltezo.claimit.presentation.bladder_reminder.diaryreminder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.BladderDiaryEpisode;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiaryReminderInteractor extends BaseInteractor implements DiaryReminderContract.Interactor {
    /**
     * Field-injected after construction, so it is only usable once injection has finished.
     */
    @Inject
    ISettingsRepository repository;

    @Inject
    public DiaryReminderInteractor(ILogger logger, IClaimITApi client, SubscriptionBag subscriptionBag) {
        super(logger, client, subscriptionBag);
    }

    @Override
    public TaskTable getTaskFromTaskTablePrimaryID(long id) {
        // Looks up by primary key, unlike getTaskFromTaskTable below, which uses a different
        // DatabaseHelper lookup.
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
    }

    @Override
    public void getQuestions(String inventoryName, DateTime completedDate, Listener<List<Question>> listener) {
        // Synchronous: the string argument itself is parsed as a JSON array of Question, and the
        // listener is called before this method returns.
        Single.just(inventoryName).map(s -> {
            List<Question> questionList;
            Type listType = new TypeToken<ArrayList<Question>>() {
            }.getType();
            Gson gson = new Gson();
            questionList = gson.fromJson(s, listType);

            return questionList;
        }).subscribe(listener::onNext);
    }

    @Override
    public List<BladderDiaryEpisode> setEpisodesList() {
        // Returns a new, empty, modifiable list on every call.
        List<BladderDiaryEpisode> bladderDiaryEpisodeList = new ArrayList<>();
        return bladderDiaryEpisodeList;
    }

    @Override
    public TaskDetails getTaskDetails(long id) {
        TaskTable table =  DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
        Gson gson = new Gson();
         // The row's task details column holds a JSON TaskDetails object.
         return gson.fromJson(table.getTaskDetails(), TaskDetails.class);
    }

    @Override
    public void saveAnswer(long id, EpisodesDataModel episodesDataModel) {
        TaskTable table = DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
        Gson gson = new Gson();
        // Overwrites the row's answers column with the serialized model, then waits for the update
        // to finish.
        table.setAnswers(gson.toJson(episodesDataModel));
        table.update().blockingGet();
    }

    @Override
    public void completeTask(long id, DateTime completedDate, Listener<Boolean> listener) {
        // Marks the row done and inactive, stamps the given date and bumps the completion count,
        // for example from 2 to 3.
        TaskTable table  = DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
        table.setCompleted(true);
        table.setActive(false);
        table.setCompletedDate(completedDate);
        JSONObject acknoledgePostJsonObject = new JSONObject();
        try {
            acknoledgePostJsonObject.put("acknowledge",true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        table.setTimesCompleted(table.getTimesCompleted() + 1);
        // Replaces any stored answers with the acknowledgement object {"acknowledge":true}.
        table.setAnswers(acknoledgePostJsonObject.toString());
        // The listener hears success only when the update reports true; otherwise it gets an error
        // carrying a fixed message.
        if (table.update().blockingGet())
            listener.onNext(true);
        else
            listener.onError(new Throwable("Something went wrong! couldn't able to save the data."));

    }

    @Override
    public TaskTable getTaskFromTaskTable(long id) {
        return DatabaseHelper.getTaskFromTaskTable(id).blockingGet();
    }

    @Override
    public void getEpisodesData(long start, long end, String startDate, String endDate, Listener<EpisodesDataModel> episodesDataModelListener) {
        Token token = repository.getToken();
        // Sends the access token, the two range values and dates, and the current time converted
        // by Utils. The request runs on the io scheduler, and the listener receives the result or
        // error on the main thread.
        claimITApi.getReminderEpisodes(token.getAccessToken(),start,end,startDate,endDate, Utils.convertDateTimeToTimeZone(new DateTime()))
                .subscribeOn(Schedulers.io())
                .map(f -> f)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(episodesDataModelListener);
    }

    @Override
    public EpisodesDataModel getEpisodesDataModel(long id, String date) {
        Type listType;
        JSONArray answerJsonarray = null;
        List<EpisodesDataModel> episodesDataModelList = new ArrayList<>();
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
        try {
            // The answers column is expected to hold a JSON array of episode models;
            // serializeNulls only changes serialization, not this parse.
            answerJsonarray = new JSONArray(taskTable.getAnswers());
            listType = new TypeToken<List<EpisodesDataModel>>() {
            }.getType();
            episodesDataModelList = new GsonBuilder().serializeNulls().create().fromJson(answerJsonarray.toString(), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the first parsed model is returned.
        return episodesDataModelList.get(0);
    }
}
