/*
 * Gives the dashboard its presenter, built on each request from the view passed to the constructor
 * and a supplied interactor.
 */
package com.teltezo.claimit.presentation.dashboard;

import dagger.Module;
import dagger.Provides;

@Module
public class DashboardModule {
    private DashboardView view;

    public DashboardModule(DashboardView view) {
        this.view = view;
    }

    @Provides
    public DashboardContract.Presenter providesPresenter(DashboardInteractor interactor) {
        return new DashboardPresenterImpl(view, interactor);
    }
}
