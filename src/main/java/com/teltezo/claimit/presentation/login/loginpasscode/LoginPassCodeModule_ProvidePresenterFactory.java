/*
 * Adapts LoginPassCodeModule.providePresenter to a Factory. get() resolves an interactor from its
 * provider and asks the module for a presenter. It rejects a null result with
 * Preconditions.checkNotNull, which throws NullPointerException carrying the given message.
 */
package com.teltezo.claimit.presentation.login.loginpasscode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginPassCodeModule_ProvidePresenterFactory implements Factory<LoginPassCodeContract.Presenter> {
  private final LoginPassCodeModule module;

  private final Provider<LoginPassCodeInteractor> interactorProvider;

  public LoginPassCodeModule_ProvidePresenterFactory(LoginPassCodeModule module, Provider<LoginPassCodeInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LoginPassCodeContract.Presenter get() {
    return Preconditions.checkNotNull(module.providePresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginPassCodeModule_ProvidePresenterFactory create(LoginPassCodeModule module,
      Provider<LoginPassCodeInteractor> interactorProvider) {
    return new LoginPassCodeModule_ProvidePresenterFactory(module, interactorProvider);
  }

  /**
   * Makes the same call with the same null check but without a provider, for callers that already
   * hold an interactor; each call builds a new presenter because providePresenter uses new.
   */
  public static LoginPassCodeContract.Presenter proxyProvidePresenter(LoginPassCodeModule instance,
      LoginPassCodeInteractor interactor) {
    return Preconditions.checkNotNull(instance.providePresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
