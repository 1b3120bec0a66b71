package com.teltezo.claimit.presentation.medication.medicationlist;

import dagger.Module;
import dagger.Provides;

/**
 * Ties one activity to this screen, serving as the presenter's view.
 */
@Module
public class MedicationListModule {

    MedicationListActivity activity;

    public MedicationListModule(MedicationListActivity activity) {
        this.activity = activity;
    }

    @Provides
    public MedicationListContract.Presenter providesPresenter(MedicationListInteractor interactor) {
        return new MedicationListPresenterImpl(activity, interactor);
    }

}
