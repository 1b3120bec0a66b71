/*
 * Supplies the add/edit presenter for Dagger by calling the module's providesPresenter with an
 * interactor from the provider. get() and the static proxy both throw NullPointerException if the
 * module returns null, so a presenter from here is never null. Each get() asks the provider again
 * and builds a new presenter.
 */
package com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthCompliantAddModule_ProvidesPresenterFactory implements Factory<HealthCompliantAddContract.Presenter> {
  private final HealthCompliantAddModule module;

  private final Provider<HealthCompliantAddInteractor> interactorProvider;

  public HealthCompliantAddModule_ProvidesPresenterFactory(HealthCompliantAddModule module,
      Provider<HealthCompliantAddInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HealthCompliantAddContract.Presenter get() {
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HealthCompliantAddModule_ProvidesPresenterFactory create(HealthCompliantAddModule module,
      Provider<HealthCompliantAddInteractor> interactorProvider) {
    return new HealthCompliantAddModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * Same null check, with an interactor the caller passes directly instead of one from the
   * provider.
   */
  public static HealthCompliantAddContract.Presenter proxyProvidesPresenter(HealthCompliantAddModule instance,
      HealthCompliantAddInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
