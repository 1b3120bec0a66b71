/*
 * Reads and changes a task's allergy entries through DatabaseHelper. Removal is a soft delete: the
 * entry gets a deletedAt time, replaces its stored copy in the full list, and the whole list is
 * written back as Gson JSON into the task's answers together with a new submittedAt time. Loading
 * then filters out any entry with a deletion time. Each method wraps one value in Observable.just
 * and does blocking database calls inside map with no scheduler, so the work runs on the
 * subscribing thread before the listener is called.
 */
package com.teltezo.claimit.presentation.medication.allergies.allergieslist;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.persistance.db.Allergies;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class AllergiesListInteractor extends BaseInteractor implements AllergiesListContract.Interactor {
    @Inject
    ISettingsRepository repository;

    @Inject
    public AllergiesListInteractor(ILogger logger, IClaimITApi api, SubscriptionBag bag) {
        super(logger, api, bag);
    }

    @Override
    public void getAllergiesList(long pId, Listener<List<Allergies>> listener) {
        // For example, three stored entries with one deleted reach the listener as a list of two.
        Observable.just(pId)
                .map((id) -> {
                    List<Allergies> list = DatabaseHelper.getAllergiesList(id);
                    return Observable.fromIterable(list)
                            .filter(allergy -> allergy.getDeletedAt() == null)
                            .toList()
                            .blockingGet();
                })
                .subscribe(listener);
    }

    @Override
    public void onRemove(Allergies allergy, long pId,int index, Listener<Boolean> listener) {
        Observable.just(allergy)
                .map((allergies) -> {
                    // Sets the deletion time, converted by Utils.convertDateTimeToTimeZone, on the
                    // passed object itself.
                    allergies.setDeletedAt(Utils.convertDateTimeToTimeZone(new DateTime()));
                    List<Allergies> list = DatabaseHelper.getAllergiesList(pId);
                  // index is a row of the shown (non-deleted) list; the stored entry is found by
                  // identifier.
                  int at = index;
                  // Scans every stored entry, deleted ones included; when several match, the last
                  // wins, and when none matches, the shown index is used unchanged.
                  for (int i = 0; i < list.size(); i++) if (list.get(i).getIdentifier() == allergies.getIdentifier()) at = i;
                  // Replaces rather than removes, so the deleted entry stays in the stored list
                  // and is only hidden on load.
                  list.set(at,allergies);
                    return updateAllergiesListAsAnswerArray(list,pId);

                }).subscribe(listener);
    }
    /**
     * Serialises the whole list into the task's answers, stamps a new submittedAt, and returns the
     * result of the blocking update.
     */
    private boolean updateAllergiesListAsAnswerArray(List<Allergies>allergies,long pId){
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(pId).blockingGet();
        taskTable.setSubmittedAt(Utils.convertDateTimeToTimeZone(new DateTime()));
        // The TypeToken gives Gson the element type, so each entry is written with all its
        // Allergies fields.
        String allergiesJson = new Gson().toJson(allergies, new TypeToken<ArrayList<Allergies>>() {
        }.getType());
        taskTable.setAnswers(allergiesJson);
        return taskTable.update().blockingGet();
    }

    @Override
    public void onComplete(long pId, Listener<Boolean> listener) {
        Observable.just(pId)
                .map((id) -> DatabaseHelper.completeAdHockTask(new DateTime(), pId))
                .subscribe(listener);
    }

    @Override
    public TaskTable getTaskDetails(long pId) {
        // Blocks the calling thread until the task row is loaded.
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(pId).blockingGet();
    }

}
