package com.teltezo.claimit.presentation.medication.allergies;

import dagger.Module;
import dagger.Provides;

/**
 * Ties one activity to this screen, serving as the presenter's view.
 */
@Module
public class AllergiesModule {

    AllergiesActivity activity;

    public AllergiesModule(AllergiesActivity activity) {
        this.activity = activity;
    }

    @Provides
    public AllergiesContract.Presenter providesPresenter(AllergiesInteractor interactor) {
        return new AllergiesPresenterImpl(activity, interactor);
    }

}
