package com.teltezo.claimit.presentation.medication;

import dagger.Module;
import dagger.Provides;

/**
 * Ties one activity to this screen, serving as the presenter's view.
 */
@Module
public class MedicationModule {

    MedicationActivity activity;

    public MedicationModule(MedicationActivity activity) {
        this.activity = activity;
    }

    @Provides
    public MedicationContract.Presenter providesPresenter(MedicationInteractor interactor) {
        return new MedicationPresenterImpl(activity, interactor);
    }

}
