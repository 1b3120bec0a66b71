/*
 * Dagger module that holds one screen's fragment and exposes it as the contract's View, and also
 * pairs it with an injected interactor to build a presenter.
 */
package com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate;

import dagger.Module;
import dagger.Provides;

@Module
public class CallScheduleDateModule {

    private final CallScheduleDateFragment callScheduleDateFragment;

    public CallScheduleDateModule(CallScheduleDateFragment callScheduleDateFragment) {
        this.callScheduleDateFragment = callScheduleDateFragment;
    }

    @Provides
    public CallScheduleDateContract.View providesView() {
        return callScheduleDateFragment;
    }

    @Provides
    public CallScheduleDateContract.Presenter providesPresenter(CallScheduleDateInteractor scheduleDateInteractor) {
        return new CallScheduleDatePresenterImpl(callScheduleDateFragment, scheduleDateInteractor);
    }
}
