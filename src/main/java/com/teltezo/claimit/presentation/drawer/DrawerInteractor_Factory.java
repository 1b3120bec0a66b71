/*
 * Builds DrawerInteractor objects from a logger, the API client, a SubscriptionBag and the
 * settings repository. The constructor and create only store the four providers. get reads each
 * provider once per call and invokes the DrawerInteractor constructor itself. The static
 * newDrawerInteractor does the same construction from dependencies the caller already holds.
 */
package com.teltezo.claimit.presentation.drawer;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawerInteractor_Factory implements Factory<DrawerInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> apiProvider;

  private final Provider<SubscriptionBag> bagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public DrawerInteractor_Factory(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> apiProvider,
      Provider<SubscriptionBag> bagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.apiProvider = apiProvider;
    this.bagProvider = bagProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DrawerInteractor get() {
    // Calls the constructor directly rather than through newDrawerInteractor. Both must keep the
    // same argument order so that both paths build identical interactors.
    return new DrawerInteractor(
        loggerProvider.get(), apiProvider.get(), bagProvider.get(), repositoryProvider.get());
  }

  public static DrawerInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> apiProvider,
      Provider<SubscriptionBag> bagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new DrawerInteractor_Factory(loggerProvider, apiProvider, bagProvider, repositoryProvider);
  }

  public static DrawerInteractor newDrawerInteractor(
      ILogger logger,
      IClaimITApi api,
      SubscriptionBag bag,
      ISettingsRepository repository) {
    return new DrawerInteractor(logger, api, bag, repository);
  }
}
