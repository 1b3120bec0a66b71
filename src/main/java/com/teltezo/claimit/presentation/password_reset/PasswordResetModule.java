/*
 * Dagger module that gives the forgot-password presenter the activity it was created with as its
 * view, plus an injected interactor.
 */
package com.teltezo.claimit.presentation.password_reset;

import dagger.Module;
import dagger.Provides;

@Module
public class PasswordResetModule {
    private PasswordResetActivity activity;

    public PasswordResetModule(PasswordResetActivity activity) {
        this.activity = activity;
    }

    @Provides
    public PasswordResetContract.Presenter providesPresenter(PasswordResetInteractor interactor) {
        return new PasswordResetPresenterImpl(activity, interactor);
    }
}
