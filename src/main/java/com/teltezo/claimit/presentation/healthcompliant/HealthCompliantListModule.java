package com.teltezo.claimit.presentation.healthcompliant;

import dagger.Module;
import dagger.Provides;

/**
 * Ties one activity to this screen, serving as the presenter's view.
 */
@Module
public class HealthCompliantListModule {

    HealthCompliantListActivity activity;

    public HealthCompliantListModule(HealthCompliantListActivity activity) {
        this.activity = activity;
    }

    @Provides
    public HealthCompliantListContract.Presenter providesPresenter(HealthCompliantListInteractor interactor) {
        return new HealthCompliantListPresenterImpl(activity, interactor);
    }

}
