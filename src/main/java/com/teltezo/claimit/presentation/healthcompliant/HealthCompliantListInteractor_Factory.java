/*
 * Builds a HealthCompliantListInteractor for Dagger from four providers. get() calls the
 * constructor with the logger, API and subscription bag, then sets the repository field through
 * the members injector, so every instance from get() carries all four dependencies. Each call asks
 * every provider again and makes a new instance.
 */
package com.teltezo.claimit.presentation.healthcompliant;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthCompliantListInteractor_Factory implements Factory<HealthCompliantListInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public HealthCompliantListInteractor_Factory(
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
  public HealthCompliantListInteractor get() {
    // The constructor takes only three of the values; the repository is a field, so it is filled
    // on the next line and is not yet set while the constructor runs.
    HealthCompliantListInteractor instance = new HealthCompliantListInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get());
    HealthCompliantListInteractor_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static HealthCompliantListInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new HealthCompliantListInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  /**
   * Unlike get(), this uses the constructor alone and leaves the repository field unset until
   * something injects it.
   */
  public static HealthCompliantListInteractor newHealthCompliantListInteractor(ILogger logger, IClaimITApi claimITApi,
      SubscriptionBag subscriptionBag) {
    return new HealthCompliantListInteractor(logger, claimITApi, subscriptionBag);
  }
}
