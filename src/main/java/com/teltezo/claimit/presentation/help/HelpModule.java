/*
 * Dagger module that supplies the help presenter, using the activity given here as its view.
 */
package com.teltezo.claimit.presentation.help;

import dagger.Module;
import dagger.Provides;

@Module
public class HelpModule {
    /**
     * Kept for the module's lifetime and passed to each presenter it builds.
     */
    private HelpActivity activity;

    public HelpModule(HelpActivity activity) {
        this.activity = activity;
    }

    @Provides
    public HelpContract.Presenter providesPresenter(HelpInteractor interactor) {
        return new HelpPresenterImpl(activity, interactor);
    }
}
