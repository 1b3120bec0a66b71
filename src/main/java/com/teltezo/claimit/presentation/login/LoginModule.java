/*
 * Dagger module that binds the login presenter, built with this module's activity as the view and
 * an injected LoginInteractor.
 */
package com.teltezo.claimit.presentation.login;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    private LoginActivity activity;

    public LoginModule(LoginActivity activity) {
        this.activity = activity;
    }

    @Provides
    public LoginContract.Presenter providePresenter(LoginInteractor interactor) {
        return new LoginPresenterImpl(activity, interactor);
    }
}
