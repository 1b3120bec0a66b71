/*
 * Wraps AllergiesModule.providesPresenter as a Factory. get() resolves an AllergiesInteractor and
 * hands it to the module. Preconditions.checkNotNull throws NullPointerException with the given
 * message if the module returns null.
 */
package com.teltezo.claimit.presentation.medication.allergies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllergiesModule_ProvidesPresenterFactory implements Factory<AllergiesContract.Presenter> {
  private final AllergiesModule module;

  private final Provider<AllergiesInteractor> interactorProvider;

  public AllergiesModule_ProvidesPresenterFactory(AllergiesModule module,
      Provider<AllergiesInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AllergiesContract.Presenter get() {
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AllergiesModule_ProvidesPresenterFactory create(AllergiesModule module,
      Provider<AllergiesInteractor> interactorProvider) {
    return new AllergiesModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * Performs the same null-checked module call with an interactor the caller supplies, skipping
   * the provider; every call returns a new AllergiesPresenterImpl.
   */
  public static AllergiesContract.Presenter proxyProvidesPresenter(AllergiesModule instance,
      AllergiesInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
