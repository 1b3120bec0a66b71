/*
 * Dagger module that builds the drawer presenter around the DrawerView passed in and an injected
 * DrawerInteractor.
 */
package com.teltezo.claimit.presentation.drawer;

import dagger.Module;
import dagger.Provides;

@Module
public class DrawerModule {
    private DrawerView view;

    public DrawerModule(DrawerView view) {
        this.view = view;
    }

    @Provides
    public DrawerContract.Presenter providesPresenter(DrawerInteractor interactor) {
        return new DrawerPresenterImpl(view, interactor);
    }
}
