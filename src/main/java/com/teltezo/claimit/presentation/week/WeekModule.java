/*
 * Hands Dagger a presenter tied to the WeekView this module was built with; each call makes a new
 * WeekPresenterImpl from that view and the injected interactor.
 */
package com.teltezo.claimit.presentation.week;

import dagger.Module;
import dagger.Provides;

@Module
public class WeekModule {
    private WeekView view;

    public WeekModule(WeekView view) {
        this.view = view;
    }

    @Provides
    public WeekContract.Presenter providesPresenter(WeekInteractor interactor) {
        return new WeekPresenterImpl(view, interactor);
    }
}
