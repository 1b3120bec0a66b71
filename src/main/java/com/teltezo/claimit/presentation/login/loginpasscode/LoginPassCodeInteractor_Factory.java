/*
 * Builds LoginPassCodeInteractor objects from five providers: logger, API, subscription bag,
 * settings repository and assets repository. Each get() resolves every provider once, in that
 * order, and hands the results to the constructor, so every call yields a new interactor. create
 * only wraps the providers. newLoginPassCodeInteractor skips providers and builds from values the
 * caller already holds.
 */
package com.teltezo.claimit.presentation.login.loginpasscode;

import com.teltezo.claimit.domain.abstraction.IAssetsRepository;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPassCodeInteractor_Factory implements Factory<LoginPassCodeInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> apiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  /**
   * Settings repository, passed to the constructor as its fourth argument under the name pref.
   */
  private final Provider<ISettingsRepository> prefProvider;

  private final Provider<IAssetsRepository> assetsRepositoryProvider;

  public LoginPassCodeInteractor_Factory(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> apiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> prefProvider,
      Provider<IAssetsRepository> assetsRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.apiProvider = apiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.prefProvider = prefProvider;
    this.assetsRepositoryProvider = assetsRepositoryProvider;
  }

  @Override
  public LoginPassCodeInteractor get() {
    // Providers are resolved here at get() time, not when the factory is created, so dependencies
    // are looked up each time an interactor is requested.
    return new LoginPassCodeInteractor(
        loggerProvider.get(), apiProvider.get(), subscriptionBagProvider.get(), prefProvider.get(), assetsRepositoryProvider.get());
  }

  public static LoginPassCodeInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> apiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> prefProvider,
      Provider<IAssetsRepository> assetsRepositoryProvider) {
    return new LoginPassCodeInteractor_Factory(loggerProvider, apiProvider, subscriptionBagProvider, prefProvider, assetsRepositoryProvider);
  }

  /**
   * No providers are involved, so the caller decides which instances are shared.
   */
  public static LoginPassCodeInteractor newLoginPassCodeInteractor(
      ILogger logger,
      IClaimITApi api,
      SubscriptionBag subscriptionBag,
      ISettingsRepository pref,
      IAssetsRepository assetsRepository) {
    return new LoginPassCodeInteractor(logger, api, subscriptionBag, pref, assetsRepository);
  }
}
