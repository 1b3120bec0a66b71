/*
 * Builds MedicationListInteractor objects in two steps. The constructor takes the logger, API and
 * subscription bag, and the settings repository is then set through
 * MedicationListInteractor_MembersInjector.injectISettingsRepository. get() does both before
 * returning, so each call hands back a new interactor whose iSettingsRepository is already
 * assigned.
 */
package com.teltezo.claimit.presentation.medication.medicationlist;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicationListInteractor_Factory implements Factory<MedicationListInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  /**
   * Feeds the interactor's iSettingsRepository field, not a constructor parameter.
   */
  private final Provider<ISettingsRepository> repositoryProvider;

  public MedicationListInteractor_Factory(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MedicationListInteractor get() {
    // Construction happens before the settings repository is injected, so nothing run by the
    // constructor can rely on iSettingsRepository.
    MedicationListInteractor instance = new MedicationListInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get());
    MedicationListInteractor_MembersInjector.injectISettingsRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static MedicationListInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new MedicationListInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  /**
   * Builds the instance without calling injectISettingsRepository, so this method does not assign
   * iSettingsRepository. Pair it with
   * MedicationListInteractor_MembersInjector.injectISettingsRepository when the field is needed.
   */
  public static MedicationListInteractor newMedicationListInteractor(ILogger logger, IClaimITApi claimITApi,
      SubscriptionBag subscriptionBag) {
    return new MedicationListInteractor(logger, claimITApi, subscriptionBag);
  }
}
