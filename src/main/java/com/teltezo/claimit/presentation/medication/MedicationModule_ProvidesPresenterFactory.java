/*
 * Wraps MedicationModule.providesPresenter as a Factory. get() resolves a MedicationInteractor and
 * passes it to the module. Preconditions.checkNotNull throws NullPointerException with the given
 * message if the module returns null.
 */
package com.teltezo.claimit.presentation.medication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MedicationModule_ProvidesPresenterFactory implements Factory<MedicationContract.Presenter> {
  private final MedicationModule module;

  private final Provider<MedicationInteractor> interactorProvider;

  public MedicationModule_ProvidesPresenterFactory(MedicationModule module,
      Provider<MedicationInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MedicationContract.Presenter get() {
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MedicationModule_ProvidesPresenterFactory create(MedicationModule module,
      Provider<MedicationInteractor> interactorProvider) {
    return new MedicationModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * Performs the same null-checked module call with an interactor the caller supplies, skipping
   * the provider; every call returns a new MedicationPresenterImpl.
   */
  public static MedicationContract.Presenter proxyProvidesPresenter(MedicationModule instance,
      MedicationInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
