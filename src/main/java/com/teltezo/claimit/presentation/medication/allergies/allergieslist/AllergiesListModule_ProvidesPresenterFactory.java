/*
 * Wraps AllergiesListModule.providesPresenter as a Factory. get() resolves an
 * AllergiesListInteractor, which arrives with its repository already injected, and hands it to the
 * module. Preconditions.checkNotNull throws NullPointerException with the given message on a null
 * result.
 */
package com.teltezo.claimit.presentation.medication.allergies.allergieslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllergiesListModule_ProvidesPresenterFactory implements Factory<AllergiesListContract.Presenter> {
  private final AllergiesListModule module;

  private final Provider<AllergiesListInteractor> interactorProvider;

  public AllergiesListModule_ProvidesPresenterFactory(AllergiesListModule module,
      Provider<AllergiesListInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AllergiesListContract.Presenter get() {
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AllergiesListModule_ProvidesPresenterFactory create(AllergiesListModule module,
      Provider<AllergiesListInteractor> interactorProvider) {
    return new AllergiesListModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * Performs the same null-checked module call with an interactor the caller supplies, skipping
   * the provider; every call returns a new AllergiesListPresenterImpl.
   */
  public static AllergiesListContract.Presenter proxyProvidesPresenter(AllergiesListModule instance,
      AllergiesListInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
