package com.teltezo.claimit.domain.abstraction;

import io.reactivex.Scheduler;

/**
 * Scheduler on which interactor work is subscribed.
 */
public interface IWorkerThread {
    Scheduler getScheduler();
}
