/*
 * Gives the task-list presenter its data. Tasks come straight from the local database through
 * DatabaseHelper. Trial-hold state, its message and the document-redirect flag come from the
 * settings repository, and connectivity comes from NetworkUtil. The logger, API and subscription
 * bag are only passed up to BaseInteractor and are not used in this class.
 */
package com.teltezo.claimit.presentation.tasks;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDate;

/**
 * Reads the stored tasks and the trial flags for the task list.
 */
public class TasksInteractor extends BaseInteractor implements TasksContract.Interactor {

    private final ISettingsRepository repository;
    private final NetworkUtil networkUtil;

    @Inject
    public TasksInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag, ISettingsRepository repository, NetworkUtil networkUtil) {
        super(logger, claimITApi, subscriptionBag);
        this.repository = repository;
        this.networkUtil = networkUtil;
    }

    /**
     * Delivers every stored task, synchronously; the presenter picks pending or completed rows.
     */
    @Override
    public void getTasks(LocalDate dateSelected, Listener<List<TaskTable>> taskListener) {
        try {
            // The dateSelected argument plays no part in the read.
            taskListener.onNext(DatabaseHelper.getTaskFromTaskTable());
        } catch (Exception e) {
            // Any exception is routed to onError, including one thrown by the listener's own
            // onNext, so a failing onNext leads to a second callback on the same listener.
            taskListener.onError(e);
        }
    }

    @Override
    public boolean isTrialOnHold() {
        return repository.isTrialOnHold();
    }

    @Override
    public String getTrialOnHoldMessage() {
        return repository.getTrialOnHoldMessage();
    }

    @Override
    public boolean isDocumentRedirect() {
        return repository.isDocumentRedirect();
    }

    @Override
    public boolean isNetworkAvailable() {
        // Asks NetworkUtil on every call; nothing is cached here.
        return networkUtil.isNetworkConnected();
    }

    @Override
    public void showRetryError(boolean isRetry) {
        // Forwards the flag unchanged to the repository; this interactor keeps no state of its own
        // for it.
        repository.showRetryError(isRetry);
    }
}
