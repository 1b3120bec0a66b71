/*
 * Supplies the presenter's data from two stores: a task row looked up by primary id through
 * DatabaseHelper, and the SecondAppInfo held in the settings repository's token. Logger, API and
 * subscription bag are only handed on to BaseInteractor.
 */
package com.teltezo.claimit.presentation.installedapplication;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.stagetask.SecondAppInfo;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import javax.inject.Inject;

public class AnglesAppCheckInteractor extends BaseInteractor implements
        AnglesAppCheckContract.Interactor {

    private final ISettingsRepository repository;

    @Inject
    public AnglesAppCheckInteractor(ILogger logger, IClaimITApi claimITApi,
                                    SubscriptionBag subscriptionBag, ISettingsRepository iSettingsRepository) {
        super(logger, claimITApi, subscriptionBag);
        this.repository = iSettingsRepository;
    }

    @Override
    public TaskTable getTaskFromTaskTable(long id) {
        // blockingGet waits on the calling thread for the single result, so callers get the row
        // synchronously; an error signalled by the query surfaces as an exception here.
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
    }

    @Override
    public SecondAppInfo getPackageName() {
        return repository.getToken().getSecondAppInfo();
    }
}
