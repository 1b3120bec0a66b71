/*
 * Dagger module that builds the profile presenter around the ProfileView it was created with and
 * an injected interactor.
 */
package com.teltezo.claimit.presentation.profile;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfileModule {
    private ProfileView view;

    public ProfileModule(ProfileView view) {
        this.view = view;
    }

    @Provides
    public ProfileContract.Presenter providesPresenter(ProfileInteractor interactor) {
        return new ProfilePresenterImpl(view, interactor);
    }
}
