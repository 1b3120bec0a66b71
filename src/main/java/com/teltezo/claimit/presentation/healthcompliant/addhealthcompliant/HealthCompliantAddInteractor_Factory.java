/*
 * Builds a HealthCompliantAddInteractor for Dagger from four providers. get() passes the logger,
 * API and subscription bag to the constructor, then fills the repository field through the members
 * injector, so instances from get() carry all four. Every call makes a new instance and asks each
 * provider again.
 */
package com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthCompliantAddInteractor_Factory implements Factory<HealthCompliantAddInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public HealthCompliantAddInteractor_Factory(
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
  public HealthCompliantAddInteractor get() {
    HealthCompliantAddInteractor instance = new HealthCompliantAddInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get());
    // The repository is a field rather than a constructor argument, so it is set here after
    // construction and stays null until this line runs.
    HealthCompliantAddInteractor_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static HealthCompliantAddInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new HealthCompliantAddInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  /**
   * Uses the constructor only, so the returned interactor has no repository until one is injected
   * separately.
   */
  public static HealthCompliantAddInteractor newHealthCompliantAddInteractor(ILogger logger, IClaimITApi claimITApi,
      SubscriptionBag subscriptionBag) {
    return new HealthCompliantAddInteractor(logger, claimITApi, subscriptionBag);
  }
}
