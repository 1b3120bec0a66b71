/*
 * Creates a SettingsInteractor from four providers, resolving each dependency only when get()
 * runs. Every call therefore builds a new interactor with whatever the providers hand out at that
 * moment. The static create and newSettingsInteractor let callers build the factory, or the
 * interactor itself, without an instance.
 */
package com.teltezo.claimit.presentation.settings;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsInteractor_Factory implements Factory<SettingsInteractor> {
  /**
   * Providers are stored instead of values, so nothing is resolved until get().
   */
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public SettingsInteractor_Factory(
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
  public SettingsInteractor get() {
    // Calls all four providers in constructor order: logger, API, subscription bag, repository.
    // Nothing is cached, so two calls give two interactors.
    return new SettingsInteractor(
        loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get());
  }

  public static SettingsInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new SettingsInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  /**
   * Builds the interactor directly from dependencies the caller already holds, bypassing the
   * providers.
   */
  public static SettingsInteractor newSettingsInteractor(
      ILogger logger,
      IClaimITApi claimITApi,
      SubscriptionBag subscriptionBag,
      ISettingsRepository repository) {
    return new SettingsInteractor(logger, claimITApi, subscriptionBag, repository);
  }
}
