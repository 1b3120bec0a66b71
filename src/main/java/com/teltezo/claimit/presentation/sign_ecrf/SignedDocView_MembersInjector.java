/*
 * Dagger's field injector for the view. injectMembers takes one presenter from the provider on
 * each call and writes it straight into the package-visible presenter field. It does this through
 * the static helper, which the component can also call with a presenter it already holds.
 */
package com.teltezo.claimit.presentation.sign_ecrf;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter of the view; a view has no BaseActivity fields.
 */
public final class SignedDocView_MembersInjector implements MembersInjector<SignedDocView> {
  private final Provider<SignedDocContract.Presenter> presenterProvider;

  public SignedDocView_MembersInjector(Provider<SignedDocContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignedDocView> create(Provider<SignedDocContract.Presenter> presenterProvider) {
    return new SignedDocView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignedDocView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SignedDocView instance, SignedDocContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
