/*
 * Holds the settings view and supplies the presenter by pairing it with an injected interactor;
 * each call builds a new SettingsPresenterImpl.
 */
package com.teltezo.claimit.presentation.settings;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsModule {
    /**
     * Serves as the presenter's view, so one module belongs to one view.
     */
    private SettingsView view;

    public SettingsModule(SettingsView view) {
        this.view = view;
    }

    @Provides
    public SettingsContract.Presenter providesPresenter(SettingsInteractor interactor) {
        return new SettingsPresenterImpl(view, interactor);
    }
}
