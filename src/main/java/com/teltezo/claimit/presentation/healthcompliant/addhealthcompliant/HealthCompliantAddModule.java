/*
 * Supplies the add screen's presenter, built around the activity given at construction and an
 * interactor supplied by Dagger.
 */
package com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant;

import dagger.Module;
import dagger.Provides;

/**
 * Ties one activity to this screen, serving as the presenter's view.
 */
@Module
public class HealthCompliantAddModule {

    HealthCompliantAddActivity activity;

    public HealthCompliantAddModule(HealthCompliantAddActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new presenter, with the stored activity acting as the
     * HealthCompliantAddContract.View.
     */
    @Provides
    public HealthCompliantAddContract.Presenter providesPresenter(HealthCompliantAddInteractor interactor) {
        return new HealthCompliantAddPresenterImpl(activity, interactor);
    }

}
