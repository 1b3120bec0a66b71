/*
 * Fetches one task row by its primary ID for the iHealth screen, on top of BaseInteractor's
 * logger, API and subscription bag.
 */
package com.teltezo.claimit.presentation.ihealth;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import javax.inject.Inject;

public class IHealthInteractor extends BaseInteractor implements IHealthContract.Interactor {

    private  ISettingsRepository iSettingsRepository;

    @Inject
    public IHealthInteractor(ILogger iLogger, IClaimITApi iClaimITApi, SubscriptionBag subscriptionBag) {
        super(iLogger, iClaimITApi, subscriptionBag);
        this.iSettingsRepository = iSettingsRepository;
    }

    @Override
    public TaskTable getStageTask(long id) {
        // blockingGet makes the caller wait on its own thread until the database lookup yields its
        // result.
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
    }
}
