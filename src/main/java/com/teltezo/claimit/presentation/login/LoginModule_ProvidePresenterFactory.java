/*
 * Supplies LoginContract.Presenter to Dagger by calling LoginModule.providePresenter with an
 * interactor drawn from its provider. Both get() and the static proxy throw a NullPointerException
 * with the given message if the module returns null.
 */
package com.teltezo.claimit.presentation.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidePresenterFactory implements Factory<LoginContract.Presenter> {
  private final LoginModule module;

  private final Provider<LoginInteractor> interactorProvider;

  public LoginModule_ProvidePresenterFactory(LoginModule module, Provider<LoginInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Every call requests an interactor and has the module build a new presenter around its
   * activity.
   */
  @Override
  public LoginContract.Presenter get() {
    return Preconditions.checkNotNull(module.providePresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginModule_ProvidePresenterFactory create(LoginModule module,
      Provider<LoginInteractor> interactorProvider) {
    return new LoginModule_ProvidePresenterFactory(module, interactorProvider);
  }

  public static LoginContract.Presenter proxyProvidePresenter(LoginModule instance,
      LoginInteractor interactor) {
    return Preconditions.checkNotNull(instance.providePresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
