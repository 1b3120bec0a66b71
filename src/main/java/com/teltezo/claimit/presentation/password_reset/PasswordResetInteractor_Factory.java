/*
 * Dagger factory that builds a PasswordResetInteractor from a logger, the API and a subscription
 * bag, calling each provider once per get() so nothing is cached in this class.
 */
package com.teltezo.claimit.presentation.password_reset;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordResetInteractor_Factory implements Factory<PasswordResetInteractor> {
  /**
   * Each provider decides whether repeated get() calls share an instance.
   */
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  public PasswordResetInteractor_Factory(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
  }

  @Override
  public PasswordResetInteractor get() {
    // Arguments follow the constructor order: logger, API, subscription bag.
    return new PasswordResetInteractor(
        loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get());
  }

  public static PasswordResetInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider) {
    // Wraps the providers without calling them; nothing is built until get().
    return new PasswordResetInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider);
  }

  public static PasswordResetInteractor newPasswordResetInteractor(
      ILogger logger,
      IClaimITApi claimITApi,
      SubscriptionBag subscriptionBag) {
    // Builds directly from ready instances, bypassing the providers.
    return new PasswordResetInteractor(logger, claimITApi, subscriptionBag);
  }
}
