/*
 * Builds a HelpInteractor for Dagger from four providers. Unlike the health-compliant interactor
 * factories, the repository here is a constructor argument, so get() makes the object in one call
 * with no field-injection step. Each call asks every provider again and returns a new instance.
 */
package com.teltezo.claimit.presentation.help;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpInteractor_Factory implements Factory<HelpInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public HelpInteractor_Factory(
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
  public HelpInteractor get() {
    // Provider values are read in constructor parameter order: logger, API, subscription bag,
    // repository.
    return new HelpInteractor(
        loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get());
  }

  public static HelpInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new HelpInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  /**
   * Builds the same interactor from values the caller already holds, bypassing the providers.
   */
  public static HelpInteractor newHelpInteractor(
      ILogger logger,
      IClaimITApi claimITApi,
      SubscriptionBag subscriptionBag,
      ISettingsRepository repository) {
    return new HelpInteractor(logger, claimITApi, subscriptionBag, repository);
  }
}
