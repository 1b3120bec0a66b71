/*
 * Supplies the list screen's presenter for Dagger by calling the module's providesPresenter with
 * an interactor from the provider. Both get() and the static proxy turn a null result into a
 * NullPointerException, so a presenter returned from here is never null. Each get() call asks the
 * provider again and builds a new presenter.
 */
package com.teltezo.claimit.presentation.healthcompliant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthCompliantListModule_ProvidesPresenterFactory implements Factory<HealthCompliantListContract.Presenter> {
  private final HealthCompliantListModule module;

  private final Provider<HealthCompliantListInteractor> interactorProvider;

  public HealthCompliantListModule_ProvidesPresenterFactory(HealthCompliantListModule module,
      Provider<HealthCompliantListInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HealthCompliantListContract.Presenter get() {
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HealthCompliantListModule_ProvidesPresenterFactory create(HealthCompliantListModule module,
      Provider<HealthCompliantListInteractor> interactorProvider) {
    return new HealthCompliantListModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * Same null check as get(), but with an interactor the caller already holds, so the provider is
   * not involved.
   */
  public static HealthCompliantListContract.Presenter proxyProvidesPresenter(HealthCompliantListModule instance,
      HealthCompliantListInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
