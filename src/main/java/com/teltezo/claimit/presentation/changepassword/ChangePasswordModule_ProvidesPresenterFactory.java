/*
 * Turns the module's providesPresenter method into a provider. Each get() fetches an interactor
 * and has the module build a presenter around the module's view. proxyProvidesPresenter does the
 * same with an interactor the caller supplies.
 */
package com.teltezo.claimit.presentation.changepassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordModule_ProvidesPresenterFactory implements Factory<ChangePasswordContract.Presenter> {
  private final ChangePasswordModule module;

  private final Provider<ChangePasswordInteractor> interactorProvider;

  public ChangePasswordModule_ProvidesPresenterFactory(ChangePasswordModule module, Provider<ChangePasswordInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChangePasswordContract.Presenter get() {
    // checkNotNull throws with this message if the module returns null, because the binding is not
    // marked nullable.
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChangePasswordModule_ProvidesPresenterFactory create(ChangePasswordModule module,
      Provider<ChangePasswordInteractor> interactorProvider) {
    return new ChangePasswordModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static ChangePasswordContract.Presenter proxyProvidesPresenter(ChangePasswordModule instance,
      ChangePasswordInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
