/*
 * Dagger factory for ProfileInteractor: it holds four providers and, on every get(), calls each
 * once in constructor order (logger, API, subscription bag, settings repository) to build a new
 * interactor.
 */
package com.teltezo.claimit.presentation.profile;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInteractor_Factory implements Factory<ProfileInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  /**
   * The repository is a constructor argument, so it is available as soon as the interactor exists.
   */
  private final Provider<ISettingsRepository> repositoryProvider;

  public ProfileInteractor_Factory(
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
  public ProfileInteractor get() {
    // Builds inline rather than through newProfileInteractor; both call the same constructor.
    return new ProfileInteractor(
        loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get());
  }

  public static ProfileInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    // Wraps the providers without calling them.
    return new ProfileInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  public static ProfileInteractor newProfileInteractor(
      ILogger logger,
      IClaimITApi claimITApi,
      SubscriptionBag subscriptionBag,
      ISettingsRepository repository) {
    // For callers holding ready instances instead of providers.
    return new ProfileInteractor(logger, claimITApi, subscriptionBag, repository);
  }
}
