/*
 * Provides the passcode login presenter by pairing the activity given to the constructor, as the
 * presenter's first argument, with an injected interactor.
 */
package com.teltezo.claimit.presentation.login.loginpasscode;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginPassCodeModule {
    private LoginPassCodeActivity activity;

    public LoginPassCodeModule(LoginPassCodeActivity activity) {
        this.activity = activity;
    }

    @Provides
    public LoginPassCodeContract.Presenter providePresenter(LoginPassCodeInteractor interactor) {
        return new LoginPassCodePresenterImpl(activity, interactor);
    }
}
