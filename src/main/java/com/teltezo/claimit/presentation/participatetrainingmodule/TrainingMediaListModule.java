/*
 * Wires the training media list screen to one activity, which acts as the View binding and as the
 * view handed to each new presenter; Dagger resolves the interactor.
 */
package com.teltezo.claimit.presentation.participatetrainingmodule;

import dagger.Module;
import dagger.Provides;

@Module
public class TrainingMediaListModule {

    private final TrainingMediaListActivity activity;

    public TrainingMediaListModule(TrainingMediaListActivity activity) {
        this.activity = activity;
    }

    @Provides
    public TrainingMediaListContract.Presenter providesPresenter(TrainingMediaListInteractor interactor) {
        return new TrainingMediaListPresenterImpl(activity, interactor);
    }

    @Provides
    public TrainingMediaListContract.View providesView() {
        return activity;
    }
}
