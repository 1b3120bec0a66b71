/*
 * Binds one DisplayMessageActivity as both the screen's View and the view its presenter is built
 * with.
 */
package com.teltezo.claimit.presentation.displaymessage;

import dagger.Module;
import dagger.Provides;

@Module
public class DisplayMessageModule {

    private final DisplayMessageActivity activity;

    public DisplayMessageModule(DisplayMessageActivity activity) {
        this.activity = activity;
    }

    /**
     * Unscoped, so every injection point gets a fresh presenter around the same activity.
     */
    @Provides
    public DisplayMessageContract.Presenter providesPresenter(DisplayMessageInteractor interactor) {
        return new DisplayMessagePresenterImpl(activity, interactor);
    }

    @Provides
    public DisplayMessageContract.View providesView() {
        return activity;
    }
}
