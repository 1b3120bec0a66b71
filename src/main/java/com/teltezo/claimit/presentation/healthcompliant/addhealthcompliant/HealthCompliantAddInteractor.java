/*
 * Saves a health-compliant entry under its parent task. saveHealthCompliant does all its work in
 * one map step of an RxJava chain. That step loads the task, copies its two ids onto the entry,
 * inserts or updates the entry, then stamps the task with a submission time and saves it. It
 * blocks on each database call.
 */
package com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Stores health-compliant entries of a task and marks the task as submitted.
 */
public class HealthCompliantAddInteractor extends BaseInteractor implements HealthCompliantAddContract.Interactor {

    @Inject
    ISettingsRepository repository;

    @Inject
    public HealthCompliantAddInteractor(ILogger logger, IClaimITApi api, SubscriptionBag subscriptionBag) {
        super(logger, api, subscriptionBag);
    }

    @Override
    public TaskTable getTask(long id) {
        // blockingGet holds the calling thread until the database lookup finishes.
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
    }

    @Override
    public HealthCompliantModel getHealthCompliant(long identifier) {
        return DatabaseHelper.getHealthCompliant(identifier);
    }

    @Override
    public void saveHealthCompliant(long mID, HealthCompliantModel model, boolean isNew, Listener<Boolean> listener) {
        // No scheduler is set in this chain, so the map runs on the thread that calls this method.
        // An exception thrown inside it reaches the listener's onError instead of onNext.
        Observable.just(model)
                .map(item -> {
                    TaskTable taskTable = getTask(mID);
                    item.setDbTaskId(taskTable.getId());
                    item.setTaskID(taskTable.getTaskId());
                    // For a new entry, a positive insert result counts as saved: 5 gives true and
                    // 0 gives false. An edit uses the update result as it is.
                    Boolean saved = isNew ? item.insert().blockingGet() > 0 : item.update().blockingGet();
                    // The upload only sends tasks that are completed or carry a submittedAt time.
                    taskTable.setSubmittedAt(Utils.convertDateTimeToTimeZone(new DateTime()));
                    // The task is stamped and saved even when the entry's own save returned false.
                    taskTable.update().blockingGet();
                    return saved;
                })
                .subscribe(listener);
    }
}
