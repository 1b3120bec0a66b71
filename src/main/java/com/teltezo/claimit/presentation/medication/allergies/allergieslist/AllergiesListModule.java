package com.teltezo.claimit.presentation.medication.allergies.allergieslist;

import dagger.Module;
import dagger.Provides;

/**
 * Ties one activity to this screen, serving as the presenter's view.
 */
@Module
public class AllergiesListModule {

    AllergiesListActivity activity;

    public AllergiesListModule(AllergiesListActivity activity) {
        this.activity = activity;
    }

    @Provides
    public AllergiesListContract.Presenter providesPresenter(AllergiesListInteractor interactor) {
        return new AllergiesListPresenterImpl(activity, interactor);
    }

}
