/*
 * Builds AllergiesInteractor objects from providers for the logger, API and subscription bag; no
 * settings repository is involved. get() resolves the three providers once each, in that order,
 * and returns a new interactor per call.
 */
package com.teltezo.claimit.presentation.medication.allergies;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllergiesInteractor_Factory implements Factory<AllergiesInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  public AllergiesInteractor_Factory(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
  }

  @Override
  public AllergiesInteractor get() {
    // Nothing is injected after construction, so the interactor is complete as soon as the
    // constructor returns.
    AllergiesInteractor instance = new AllergiesInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get());
    return instance;
  }

  public static AllergiesInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider) {
    return new AllergiesInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider);
  }

  /**
   * Performs the same construction from ready values, skipping the providers; the result matches
   * what get() would build.
   */
  public static AllergiesInteractor newAllergiesInteractor(ILogger logger, IClaimITApi claimITApi,
      SubscriptionBag subscriptionBag) {
    return new AllergiesInteractor(logger, claimITApi, subscriptionBag);
  }
}
