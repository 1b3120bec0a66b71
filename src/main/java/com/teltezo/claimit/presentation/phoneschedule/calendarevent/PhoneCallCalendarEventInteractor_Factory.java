/*
 * Builds PhoneCallCalendarEventInteractor instances for Dagger. The three providers are stored at
 * construction. Each get() call draws a logger, an API and a subscription bag from them, in that
 * order, and passes them to the interactor constructor, so every call yields a new interactor.
 * create is a static shortcut for the constructor.
 */
package com.teltezo.claimit.presentation.phoneschedule.calendarevent;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneCallCalendarEventInteractor_Factory implements Factory<PhoneCallCalendarEventInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  public PhoneCallCalendarEventInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
  }

  @Override
  public PhoneCallCalendarEventInteractor get() {
    // Nothing is cached here; any sharing of instances depends on what the providers return.
    return new PhoneCallCalendarEventInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get());
  }

  public static PhoneCallCalendarEventInteractor_Factory create(
      Provider<ILogger> loggerProvider, Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider) {
    return new PhoneCallCalendarEventInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider);
  }
}
