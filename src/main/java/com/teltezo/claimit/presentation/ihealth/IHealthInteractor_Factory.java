/*
 * Builds IHealthInteractor instances for Dagger from three providers: a logger, the ClaimIT API
 * and a subscription bag. get() pulls a value from each provider on every call and passes them to
 * the constructor in that order, so each call yields a new interactor. create wraps the providers
 * in a factory, while newIHealthInteractor builds an interactor directly from values the caller
 * already holds.
 */
package com.teltezo.claimit.presentation.ihealth;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IHealthInteractor_Factory implements Factory<IHealthInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  public IHealthInteractor_Factory(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
  }

  @Override
  public IHealthInteractor get() {
    IHealthInteractor instance = new IHealthInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get());
    return instance;
  }

  public static IHealthInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider) {
    return new IHealthInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider);
  }

  /**
   * Needs no providers, for callers that already hold the three dependencies.
   */
  public static IHealthInteractor newIHealthInteractor(ILogger logger, IClaimITApi claimITApi,
      SubscriptionBag subscriptionBag) {
    return new IHealthInteractor(logger, claimITApi, subscriptionBag);
  }
}
