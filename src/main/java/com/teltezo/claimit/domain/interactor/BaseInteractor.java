package com.teltezo.claimit.domain.interactor;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;

import io.reactivex.Observable;

/**
 * Base of every interactor: the API client, the logger and the bag that keeps the interactor's
 * subscriptions.
 */
public class BaseInteractor implements IBaseInteractor {
    protected final ILogger logger;
    protected IClaimITApi claimITApi;
    protected final SubscriptionBag subscriptionBag;

    public BaseInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
        this.logger = logger;
        this.claimITApi = claimITApi;
        this.subscriptionBag = subscriptionBag;
    }

    /**
     * Runs the observable on the worker scheduler, delivers on the result scheduler and keeps the
     * subscription until unsubscribe().
     */
    protected <T> void applyFiltersAndSubscribe(Observable<T> observable, Listener<T> listener) {
        subscriptionBag.add(observable
                .subscribeOn(subscriptionBag.getWorkerScheduler())
                .observeOn(subscriptionBag.getResultScheduler())
                .subscribeWith(listener));
    }

    @Override
    public void unsubscribe() {
        subscriptionBag.clear();
    }
}
