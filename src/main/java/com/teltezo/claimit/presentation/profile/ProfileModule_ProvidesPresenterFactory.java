/*
 * Dagger factory for the profile presenter: get() takes an interactor from its provider and asks
 * the module for a presenter bound to the module's ProfileView, refusing a null result.
 */
package com.teltezo.claimit.presentation.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvidesPresenterFactory implements Factory<ProfileContract.Presenter> {
  private final ProfileModule module;

  private final Provider<ProfileInteractor> interactorProvider;

  public ProfileModule_ProvidesPresenterFactory(ProfileModule module, Provider<ProfileInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ProfileContract.Presenter get() {
    // A null presenter throws NullPointerException with this message rather than landing in
    // ProfileView's field.
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileModule_ProvidesPresenterFactory create(ProfileModule module,
      Provider<ProfileInteractor> interactorProvider) {
    return new ProfileModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static ProfileContract.Presenter proxyProvidesPresenter(ProfileModule instance,
      ProfileInteractor interactor) {
    // Same check for callers that supply the interactor themselves.
    return Preconditions.checkNotNull(instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
