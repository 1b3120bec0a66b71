/*
 * JobIntentService that reads the queue from ISettingsRepository, sends each entry with a blocking
 * call and writes back whatever remains.
 */
package com.teltezo.claimit.framework.api;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.request.StageLogRequest;
import com.teltezo.claimit.presentation.App;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Posts the queued stage-activity logs to the server, oldest first. The first failure stops the
 * run, and the logs not yet sent stay queued for the next one.
 */
public class StageLogService extends JobIntentService {
    static final int JOB_ID = 1001;
    @Inject
    ISettingsRepository repository;
    @Inject
    IClaimITApi iClaimITApi;

    /**
     * Fields are injected from the application component at construction, so App's component must
     * exist before the system creates the service.
     */
    public StageLogService() {
        App.getAppComponent().inject(this);
    }

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, StageLogService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        List<StageLogRequest> queued = repository.getStageLogRequest();
        if (queued == null || queued.isEmpty()) return;
        // Removals go to a copy so the loop over queued is never modified mid-iteration.
        List<StageLogRequest> unsent = new ArrayList<>(queued);
        for (StageLogRequest request : queued) {
            try {
                // blockingFirst waits on the job's background thread for the first response, and
                // errors come out as RuntimeException.
                iClaimITApi.stageLogUpdate(request).blockingFirst();
            } catch (RuntimeException e) {
                e.printStackTrace();
                break;
            }
            unsent.remove(request);
        }
        // Example: a queue [a, b, c] with b failing saves [b, c]; if all succeed, an empty list is
        // saved.
        repository.saveStageLogRequest(unsent);
    }
}
