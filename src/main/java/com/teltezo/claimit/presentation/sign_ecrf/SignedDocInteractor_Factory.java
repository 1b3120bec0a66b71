/*
 * Creates a SignedDocInteractor from providers for the logger, API, subscription bag and settings
 * repository, resolving all four only when get() runs. get() goes through the static
 * newSignedDocInteractor, so both paths build the interactor the same way. create() is the static
 * entry point for building the factory.
 */
package com.teltezo.claimit.presentation.sign_ecrf;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a new SignedDocInteractor on every get(); scoping is left to whoever wraps this factory.
 */
public final class SignedDocInteractor_Factory implements Factory<SignedDocInteractor> {
  /**
   * Providers are stored instead of values, so nothing is resolved when the factory is built.
   */
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public SignedDocInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SignedDocInteractor get() {
    // Each call pulls a value from every provider and constructs a new interactor; nothing is
    // cached.
    return newSignedDocInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get());
  }

  public static SignedDocInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new SignedDocInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  /**
   * Direct construction for a caller that already holds all four dependencies, in constructor
   * order.
   */
  public static SignedDocInteractor newSignedDocInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag, ISettingsRepository repository) {
    return new SignedDocInteractor(logger, claimITApi, subscriptionBag, repository);
  }
}
