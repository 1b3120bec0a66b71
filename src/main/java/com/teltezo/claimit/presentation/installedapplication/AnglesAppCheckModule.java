/*
 * Binds the screen's contract to one activity: the activity itself serves as the View, and each
 * presenter request builds a new presenter around that activity and the injected interactor.
 */
package com.teltezo.claimit.presentation.installedapplication;

import dagger.Module;
import dagger.Provides;

@Module
public class AnglesAppCheckModule {
    private AnglesAppCheckActivity activity;

    public AnglesAppCheckModule(AnglesAppCheckActivity activity) {
        this.activity = activity;
    }


    @Provides
    public AnglesAppCheckContract.Presenter providesPresenter(AnglesAppCheckInteractor interactor) {
        return new AnglesAppCheckPresenterImpl(activity, interactor);
    }

    @Provides
    public AnglesAppCheckContract.View providesView() {
        return activity;
    }
}
