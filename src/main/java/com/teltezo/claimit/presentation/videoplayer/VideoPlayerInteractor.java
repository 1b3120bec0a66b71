/*
 * Data source for the video player presenter. It looks up a task row by primary id in the local
 * database and reads the training video URL from the stored token. The logger, API and
 * subscription bag are only passed up to BaseInteractor.
 */
package com.teltezo.claimit.presentation.videoplayer;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import javax.inject.Inject;

public class VideoPlayerInteractor extends BaseInteractor implements VideoPlayerContract.Interactor {

    private final ISettingsRepository repository;

    @Inject
    public VideoPlayerInteractor(ILogger logger, IClaimITApi api, SubscriptionBag subscriptionBag,
                                 ISettingsRepository repository) {
        super(logger, api, subscriptionBag);
        this.repository = repository;
    }

    @Override
    public TaskTable getTaskFromTaskTable(long id) {
        // blockingGet holds the calling thread until the database lookup finishes, so this call is
        // synchronous.
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
    }

    @Override
    public String getTrainingVideoUrl() {
        return repository.getToken().getTrainingVideoUrl();
    }
}
