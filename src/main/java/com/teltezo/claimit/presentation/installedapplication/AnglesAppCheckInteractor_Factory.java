/*
 * Creates AnglesAppCheckInteractor instances for injection by pulling the logger, API,
 * subscription bag and settings repository from their providers. Construction is deferred: create
 * only stores the providers, and each get call builds a new interactor from whatever those
 * providers hand back at that moment.
 */
package com.teltezo.claimit.presentation.installedapplication;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnglesAppCheckInteractor_Factory
    implements Factory<AnglesAppCheckInteractor> {
  /**
   * The four providers are held in constructor-parameter order and passed in that same order to
   * the interactor constructor.
   */
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public AnglesAppCheckInteractor_Factory(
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
  public AnglesAppCheckInteractor get() {
    // No caching here: two get calls give two separate interactors.
    return new AnglesAppCheckInteractor(
        loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get());
  }

  /**
   * Static shortcut for the constructor.
   */
  public static AnglesAppCheckInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new AnglesAppCheckInteractor_Factory(
        loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }
}
