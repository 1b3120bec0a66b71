/*
 * Builds MedicationInteractor objects from providers for the logger, API, subscription bag and
 * settings repository. get() resolves each provider once in that order and calls the constructor,
 * so each call returns a new interactor. create wraps the four providers, and
 * newMedicationInteractor builds from values already in hand.
 */
package com.teltezo.claimit.presentation.medication;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicationInteractor_Factory implements Factory<MedicationInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  /**
   * The settings repository is the constructor's fourth argument, so the interactor receives it at
   * construction and needs no field injection afterward.
   */
  private final Provider<ISettingsRepository> repositoryProvider;

  public MedicationInteractor_Factory(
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
  public MedicationInteractor get() {
    return new MedicationInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get());
  }

  public static MedicationInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new MedicationInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  /**
   * Bypasses the providers entirely; the caller decides which logger, API, bag and repository
   * instances are shared.
   */
  public static MedicationInteractor newMedicationInteractor(ILogger logger, IClaimITApi claimITApi,
      SubscriptionBag subscriptionBag, ISettingsRepository repository) {
    return new MedicationInteractor(logger, claimITApi, subscriptionBag, repository);
  }
}
