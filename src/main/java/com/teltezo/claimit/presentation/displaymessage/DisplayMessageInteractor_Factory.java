/*
 * Builds DisplayMessageInteractor objects from four providers: a logger, the API client, a
 * SubscriptionBag and the settings repository. The constructor and create only store the
 * providers. get pulls one value from each, in that order, and hands them to the static
 * newDisplayMessageInteractor, which calls the interactor's constructor. That static method can
 * also be used on its own when the four dependencies are already at hand.
 */
package com.teltezo.claimit.presentation.displaymessage;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a new DisplayMessageInteractor on every get(); scoping is left to whoever wraps this factory.
 */
public final class DisplayMessageInteractor_Factory implements Factory<DisplayMessageInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public DisplayMessageInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DisplayMessageInteractor get() {
    // Each provider is read once per call. Whether the logger, API, bag or repository are shared
    // between interactors therefore depends on how those providers are scoped, not on this class.
    return newDisplayMessageInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get());
  }

  public static DisplayMessageInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new DisplayMessageInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  public static DisplayMessageInteractor newDisplayMessageInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag, ISettingsRepository repository) {
    return new DisplayMessageInteractor(logger, claimITApi, subscriptionBag, repository);
  }
}
