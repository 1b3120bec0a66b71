/*
 * Stores allergy entries as a JSON array in a task row's answers text and supplies month and year
 * choices for the form. Both save paths load the task by primary key with a blocking call, stamp
 * its submitted-at time, write the serialized list and pass the Boolean result of the update to
 * the listener. Adding appends one entry to the parsed stored array; updating replaces one entry
 * in a list the caller supplies and rewrites the whole array.
 */
package com.teltezo.claimit.presentation.medication.allergies;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.persistance.db.Allergies;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;

public class AllergiesInteractor extends BaseInteractor implements AllergiesContract.Interactor {


    @Inject
    public AllergiesInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
        super(logger, claimITApi, subscriptionBag);
    }

    @Override
    public List<String> getMonths() {
        return Utils.getMonths(12);
    }

    @Override
    public List<String> getYears() {
        return Utils.getYears();
    }


    @Override
    public void saveAllergie(Allergies allergies, long taskId, Listener<Boolean> listener) {
        // The task is loaded before the Observable is built, so a failure here is thrown to the
        // caller rather than reaching the listener's onError.
        TaskTable task = DatabaseHelper.getTaskFromTaskTablePrimaryID(taskId).blockingGet();
        // No scheduler is applied, so the map and the listener run on the calling thread during
        // subscribe; an exception inside the map reaches the listener's onError.
        Observable.just(allergies).map(allergies1 -> {
            task.setSubmittedAt(Utils.convertDateTimeToTimeZone(new DateTime()));
            task.setAnswers(createAllergiesAnswer(allergies, task.getAnswers()));
            return task.update().blockingGet();
        }).subscribe(listener);
    }

    private String createAllergiesAnswer(Allergies allergies, String answers) {
        List<Allergies> allergies1;
        // Null or empty answers start a new list; otherwise the stored array is parsed, so a
        // stored array of two entries holds three after the add below.
        if (TextUtils.isEmpty(answers))
            allergies1 = new ArrayList<>();
        else
            allergies1 = parseAllergiesAnswer(answers);

        Gson gson = new Gson();
        Allergies allergies2 = gson.fromJson(gson.toJson(allergies), Allergies.class);
        allergies1.add(allergies2);
        return gson.toJson(allergies1, new TypeToken<ArrayList<Allergies>>() {
        }.getType());
    }

    private List<Allergies> parseAllergiesAnswer(String answers) {
        List<Allergies> allergies = new ArrayList<>();
        try {
            // The JSONArray step requires the text to be an array; if it isn't, the exception is
            // printed and an empty list is returned, so the save then writes only the new entry.
            JSONArray jsonArray = new JSONArray(answers);
            Gson gson = new GsonBuilder().serializeNulls().create();
            Type type = new TypeToken<List<Allergies>>() {
            }.getType();
            allergies = gson.fromJson(jsonArray.toString(), type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return allergies;
    }


    @Override
    public TaskTable getTaskTable(long taskId) {
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(taskId).blockingGet();
    }

    @Override
    public void updateAllergy(Allergies newAllergies, List<Allergies> allergies, int position, long taskId, Listener<Boolean> listener) {
        // This replaces the stored entry with the same identifier (position is a row of the shown,
        // non-deleted list) in the caller's list in place, then rewrites the whole array.
        Observable.just(newAllergies).map(allergies1 -> {
            int at = position;
            // Identifiers are compared with ==, the last match wins, and position is kept only
            // when nothing matches, e.g. position 1 with identifiers 5, 7, 9 and a new identifier
            // 9 gives index 2.
            for (int i = 0; i < allergies.size(); i++) if (allergies.get(i).getIdentifier() == allergies1.getIdentifier()) at = i;
            allergies.set(at, allergies1);
            return updateAllergiesListAsAnswerArray(allergies, taskId);
        }).subscribe(listener);
    }

    /**
     * The answers are overwritten with the given list rather than merged, so an entry absent from
     * the list is gone from the stored array.
     */
    private boolean updateAllergiesListAsAnswerArray(List<Allergies> allergies, long taskId) {
        TaskTable task = DatabaseHelper.getTaskFromTaskTablePrimaryID(taskId).blockingGet();
        task.setSubmittedAt(Utils.convertDateTimeToTimeZone(new DateTime()));
        task.setAnswers(new Gson().toJson(allergies, new TypeToken<ArrayList<Allergies>>() {
        }.getType()));
        return task.update().blockingGet();
    }


}
