/*
 * Builds VisitSchedulingIneractor from three providers. get pulls a value from each provider and
 * calls the constructor every time, so the factory itself caches nothing. create only wraps the
 * providers, while newVisitSchedulingIneractor builds directly from values already in hand.
 * Sharing the package lets both reach the protected constructor.
 */
package com.teltezo.claimit.presentation.visitscheduling;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitSchedulingIneractor_Factory implements Factory<VisitSchedulingIneractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  public VisitSchedulingIneractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
  }

  @Override
  public VisitSchedulingIneractor get() {
    return new VisitSchedulingIneractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get());
  }

  public static VisitSchedulingIneractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider) {
    return new VisitSchedulingIneractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider);
  }

  public static VisitSchedulingIneractor newVisitSchedulingIneractor(ILogger logger,
      IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
    return new VisitSchedulingIneractor(logger, claimITApi, subscriptionBag);
  }
}
