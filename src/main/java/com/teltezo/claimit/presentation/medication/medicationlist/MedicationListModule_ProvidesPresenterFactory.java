/*
 * Wraps MedicationListModule.providesPresenter as a Factory. get() resolves a
 * MedicationListInteractor, already carrying its settings repository, and hands it to the module.
 * Preconditions.checkNotNull throws NullPointerException with the given message on a null result.
 */
package com.teltezo.claimit.presentation.medication.medicationlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MedicationListModule_ProvidesPresenterFactory implements Factory<MedicationListContract.Presenter> {
  private final MedicationListModule module;

  private final Provider<MedicationListInteractor> interactorProvider;

  public MedicationListModule_ProvidesPresenterFactory(MedicationListModule module,
      Provider<MedicationListInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MedicationListContract.Presenter get() {
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MedicationListModule_ProvidesPresenterFactory create(MedicationListModule module,
      Provider<MedicationListInteractor> interactorProvider) {
    return new MedicationListModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * Performs the same null-checked module call with an interactor the caller supplies, skipping
   * the provider; every call returns a new MedicationListPresenterImpl.
   */
  public static MedicationListContract.Presenter proxyProvidesPresenter(MedicationListModule instance,
      MedicationListInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
