/*
 * Dagger module that builds a new TimelinePresenterImpl per request, pairing the TimelineView
 * given at construction with an injected TimelineInteractor.
 */
package com.teltezo.claimit.presentation.timeline;

import dagger.Module;
import dagger.Provides;

@Module
public class TimelineModule {
    private TimelineView view;

    public TimelineModule(TimelineView view) {
        this.view = view;
    }

    @Provides
    public TimelineContract.Presenter providesPresenter(TimelineInteractor interactor) {
        return new TimelinePresenterImpl(view, interactor);
    }
}
