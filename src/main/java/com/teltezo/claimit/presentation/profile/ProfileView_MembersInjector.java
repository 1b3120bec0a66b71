/*
 * Dagger members injector that writes a presenter from its provider into ProfileView's
 * package-visible presenter field; it must stay in the same package for that assignment to
 * compile.
 */
package com.teltezo.claimit.presentation.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileView_MembersInjector implements MembersInjector<ProfileView> {
  private final Provider<ProfileContract.Presenter> presenterProvider;

  public ProfileView_MembersInjector(Provider<ProfileContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileView> create(Provider<ProfileContract.Presenter> presenterProvider) {
    return new ProfileView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileView instance) {
    // Calls the provider on each injection, so each view gets whatever the provider yields.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProfileView instance, ProfileContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
