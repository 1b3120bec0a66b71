package com.teltezo.claimit.presentation.ihealth;

import dagger.Module;
import dagger.Provides;

/**
 * Ties one activity to this screen, serving as the presenter's view.
 */
@Module
public class IHealthModule {

    IHealthActivity activity;

    public IHealthModule(IHealthActivity activity) {
        this.activity = activity;
    }

    @Provides
    public IHealthContract.Presenter providesPresenter(IHealthInteractor interactor) {
        return new IHealthPresenterImpl(activity, interactor);
    }

}
