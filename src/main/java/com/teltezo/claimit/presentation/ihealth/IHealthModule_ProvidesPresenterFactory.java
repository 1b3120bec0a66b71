/*
 * Supplies the iHealth screen's presenter to Dagger by calling IHealthModule.providesPresenter
 * with an interactor taken from its provider. Both get() and the static proxy turn a null result
 * into a NullPointerException with the given message, because the provides method is not marked
 * @Nullable.
 */
package com.teltezo.claimit.presentation.ihealth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IHealthModule_ProvidesPresenterFactory implements Factory<IHealthContract.Presenter> {
  private final IHealthModule module;

  private final Provider<IHealthInteractor> interactorProvider;

  public IHealthModule_ProvidesPresenterFactory(IHealthModule module,
      Provider<IHealthInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Each call asks the provider for an interactor and has the module build a new presenter around
   * it.
   */
  @Override
  public IHealthContract.Presenter get() {
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IHealthModule_ProvidesPresenterFactory create(IHealthModule module,
      Provider<IHealthInteractor> interactorProvider) {
    return new IHealthModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static IHealthContract.Presenter proxyProvidesPresenter(IHealthModule instance,
      IHealthInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
