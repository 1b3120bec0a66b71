/*
 * Builds TimelineInteractor instances. get() reads the logger, API, subscription bag and settings
 * repository providers once each and passes the values to the constructor via
 * newTimelineInteractor. Every get() returns a new interactor, and create() builds the factory
 * from the four providers.
 */
package com.teltezo.claimit.presentation.timeline;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineInteractor_Factory implements Factory<TimelineInteractor> {
  /**
   * Providers are stored unresolved and read only in get(), so constructing the factory creates
   * none of the dependencies.
   */
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public TimelineInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TimelineInteractor get() {
    // Values are fetched in constructor order. If one provider throws, the rest are not asked and
    // no interactor is made.
    return newTimelineInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get());
  }

  public static TimelineInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new TimelineInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  /**
   * Static constructor call for callers that already hold the four values.
   */
  public static TimelineInteractor newTimelineInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag, ISettingsRepository repository) {
    return new TimelineInteractor(logger, claimITApi, subscriptionBag, repository);
  }
}
