/*
 * Hands the wrapped activity out as the View, and builds the presenter around that same activity
 * and an injected interactor.
 */
package com.teltezo.claimit.presentation.visitscheduling;

import dagger.Provides;

@dagger.Module
public class VisitSchedulingModule {

    VisitSchedulingActivity activity;

    public VisitSchedulingModule(VisitSchedulingActivity visitSchedulingActivity) {
       activity = visitSchedulingActivity;
    }

    @Provides
    public VisitSchedulingContract.View providesView() {
        return activity;
    }

    @Provides
    public VisitSchedulingContract.Presenter providesPresenter(VisitSchedulingIneractor visitSchedulingIneractor) {
        return new VisitSchedulingPresenterImpl(activity, visitSchedulingIneractor);
    }

}
