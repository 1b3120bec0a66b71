package com.teltezo.claimit.domain.interactor;

import com.teltezo.claimit.domain.abstraction.IResultThread;
import com.teltezo.claimit.domain.abstraction.IWorkerThread;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the subscriptions of one interactor and the schedulers they run on.
 */
public class SubscriptionBag {
    private final IWorkerThread workerThread;
    private final IResultThread resultThread;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SubscriptionBag(IWorkerThread workerThread, IResultThread resultThread) {
        this.workerThread = workerThread;
        this.resultThread = resultThread;
    }

    public Scheduler getWorkerScheduler() {
        return workerThread.getScheduler();
    }

    public Scheduler getResultScheduler() {
        return resultThread.getScheduler();
    }

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Disposes every held subscription; the bag can be used again afterwards.
     */
    public void clear() {
        disposables.clear();
    }
}
