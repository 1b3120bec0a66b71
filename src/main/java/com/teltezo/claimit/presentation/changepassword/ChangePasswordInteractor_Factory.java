/*
 * Builds ChangePasswordInteractor objects from four providers: logger, API client, subscription
 * bag and settings repository. get() pulls a value from each provider and passes them to the
 * constructor in that order. create() only wraps the providers. newChangePasswordInteractor skips
 * the providers and builds from values the caller already holds.
 */
package com.teltezo.claimit.presentation.changepassword;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordInteractor_Factory implements Factory<ChangePasswordInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> mRepositoryProvider;

  public ChangePasswordInteractor_Factory(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> mRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public ChangePasswordInteractor get() {
    // Nothing is cached here, so every get() returns a new interactor; whether the four
    // dependencies are shared depends on what each provider returns.
    return new ChangePasswordInteractor(
        loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), mRepositoryProvider.get());
  }

  public static ChangePasswordInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> mRepositoryProvider) {
    return new ChangePasswordInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, mRepositoryProvider);
  }

  /**
   * Takes its arguments in the constructor's order: logger, API, bag, repository.
   */
  public static ChangePasswordInteractor newChangePasswordInteractor(
      ILogger logger,
      IClaimITApi claimITApi,
      SubscriptionBag subscriptionBag,
      ISettingsRepository mRepository) {
    return new ChangePasswordInteractor(logger, claimITApi, subscriptionBag, mRepository);
  }
}
