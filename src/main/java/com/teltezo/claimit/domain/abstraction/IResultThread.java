package com.teltezo.claimit.domain.abstraction;

import io.reactivex.Scheduler;

/**
 * Scheduler on which interactor results are delivered.
 */
public interface IResultThread {
    Scheduler getScheduler();
}
