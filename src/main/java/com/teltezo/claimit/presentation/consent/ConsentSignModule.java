/*
 * Supplies the consent-sign screen from one activity: the presenter gets that activity as its view
 * plus a Dagger-supplied interactor, and the View binding returns the same activity.
 */
package com.teltezo.claimit.presentation.consent;

import dagger.Module;
import dagger.Provides;

@Module
public class ConsentSignModule {

    private final ConsentSignActivity activity;

    public ConsentSignModule(ConsentSignActivity activity) {
        this.activity = activity;
    }

    @Provides
    public ConsentSignContract.Presenter providesPresenter(ConsentSignInteracor interactor) {
        return new ConsentSignPresenterImpl(activity, interactor);
    }

    @Provides
    public ConsentSignContract.View providesView() {
        return activity;
    }
}
