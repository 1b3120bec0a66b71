package com.teltezo.claimit.domain.interactor;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer that callers override as needed; every callback does nothing by default. A Listener
 * may be subscribed only once.
 */
public class Listener<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
