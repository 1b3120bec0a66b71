/*
 * Supplies the change-password presenter, pairing the view given at construction with an
 * interactor the injector resolves.
 */
package com.teltezo.claimit.presentation.changepassword;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangePasswordModule {
    private ChangePasswordView view;

    public ChangePasswordModule(ChangePasswordView view) {
        this.view = view;
    }

    @Provides
    public ChangePasswordContract.Presenter providesPresenter(ChangePasswordInteractor interactor) {
        return new ChangePasswordPresenterImpl(view, interactor);
    }
}
