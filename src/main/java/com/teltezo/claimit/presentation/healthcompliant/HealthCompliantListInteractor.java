/*
 * Data access behind the health-complaint list presenter, working on the local database through
 * DatabaseHelper. Reads block until the database call returns. The Observable chains set no
 * scheduler, so they run on the calling thread when subscribed. Deletion is a soft delete that
 * also stamps the owning task.
 */
package com.teltezo.claimit.presentation.healthcompliant;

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

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class HealthCompliantListInteractor extends BaseInteractor implements HealthCompliantListContract.Interactor {

    @Inject
    ISettingsRepository repository;

    @Inject
    public HealthCompliantListInteractor(ILogger logger, IClaimITApi api, SubscriptionBag subscriptionBag) {
        super(logger, api, subscriptionBag);
    }


    @Override
    public TaskTable getTask(long id) {
        // Blocks the caller until the task row for this primary id is loaded.
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
    }

    @Override
    public void fetchLog(long id, Listener<List<HealthCompliantModel>> listener) {
        // Loads only the entries not marked deleted for the task id and emits that list to the
        // listener.
        Observable.just(id)
                .map(DatabaseHelper::getHealthCompliantNonDeletedList)
                .subscribe(listener);
    }

    @Override
    public void cancelUpdateAPI(boolean cancel) {

    }

    @Override
    public void onRemoveHealthCompliant(HealthCompliantModel healthCompliantModel, Listener<Boolean> listener) {
        // Marks the entry deleted with the current time instead of removing the row. It then finds
        // the task through the entry's getmID value, sets the task's submittedAt to the current
        // time converted by Utils.convertDateTimeToTimeZone and saves the task, and only then
        // saves the entry. The listener receives the Boolean result of the entry update.
        Observable.just(healthCompliantModel)
                .map(item -> {
                    item.setDeletedAt(new DateTime());
                    TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(item.getmID()).blockingGet();
                    taskTable.setSubmittedAt(Utils.convertDateTimeToTimeZone(new DateTime()));
                    taskTable.update().blockingGet();
                    return item.update().blockingGet();
                })
                .subscribe(listener);
    }

}
