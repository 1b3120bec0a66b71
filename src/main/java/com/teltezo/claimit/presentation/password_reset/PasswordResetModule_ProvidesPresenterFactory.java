/*
 * Dagger factory for the forgot-password presenter: get() takes an interactor from its provider
 * and asks the module for a presenter, rejecting a null result.
 */
package com.teltezo.claimit.presentation.password_reset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordResetModule_ProvidesPresenterFactory implements Factory<PasswordResetContract.Presenter> {
  private final PasswordResetModule module;

  private final Provider<PasswordResetInteractor> interactorProvider;

  public PasswordResetModule_ProvidesPresenterFactory(PasswordResetModule module, Provider<PasswordResetInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PasswordResetContract.Presenter get() {
    // Repeats the proxy's null check inline; a null from providesPresenter throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PasswordResetModule_ProvidesPresenterFactory create(PasswordResetModule module,
      Provider<PasswordResetInteractor> interactorProvider) {
    return new PasswordResetModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static PasswordResetContract.Presenter proxyProvidesPresenter(PasswordResetModule instance,
      PasswordResetInteractor interactor) {
    // Lets callers that already hold an interactor build a presenter without a provider.
    return Preconditions.checkNotNull(instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
