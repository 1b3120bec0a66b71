package com.teltezo.claimit.domain.interactor;

/**
 * Common interactor contract: releases the subscriptions it holds.
 */
public interface IBaseInteractor {
    void unsubscribe();
}
