/*
 * Fills the presenter field of a ChangePasswordView. injectMembers takes a presenter from the
 * provider, and injectPresenter assigns one the caller already holds. Both write the field
 * directly, so it must stay visible to this package.
 */
package com.teltezo.claimit.presentation.changepassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordView_MembersInjector implements MembersInjector<ChangePasswordView> {
  private final Provider<ChangePasswordContract.Presenter> presenterProvider;

  public ChangePasswordView_MembersInjector(Provider<ChangePasswordContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordView> create(Provider<ChangePasswordContract.Presenter> presenterProvider) {
    return new ChangePasswordView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChangePasswordView instance, ChangePasswordContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
