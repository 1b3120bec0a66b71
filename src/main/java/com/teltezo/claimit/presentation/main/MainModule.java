/*
 * Binds the main screen for one activity: the presenter is built from that activity and a
 * MainInteractor, and the same activity serves as the View.
 */
package com.teltezo.claimit.presentation.main;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {
    private MainActivity activity;

    public MainModule(MainActivity activity) {
        this.activity = activity;
    }

    @Provides
    public MainContract.Presenter providePresenter(MainInteractor interactor) {
        return new MainPresenterImpl(activity, interactor);
    }

    @Provides
    public MainContract.View provideView() {
        return activity;
    }
}
