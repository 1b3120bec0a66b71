/*
 * Sets the iSettingsRepository field of an existing MedicationListInteractor. The value comes
 * either from the stored provider through injectMembers, or from a given value through the static
 * injectISettingsRepository, which MedicationListInteractor_Factory also calls right after
 * construction.
 */
package com.teltezo.claimit.presentation.medication.medicationlist;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicationListInteractor_MembersInjector implements MembersInjector<MedicationListInteractor> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  public MedicationListInteractor_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
  }

  public static MembersInjector<MedicationListInteractor> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider) {
    return new MedicationListInteractor_MembersInjector(iSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(MedicationListInteractor instance) {
    injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
  }

  public static void injectISettingsRepository(MedicationListInteractor instance,
      ISettingsRepository iSettingsRepository) {
    // Direct assignment, so iSettingsRepository must be non-private and reachable from this
    // package.
    instance.iSettingsRepository = iSettingsRepository;
  }
}
