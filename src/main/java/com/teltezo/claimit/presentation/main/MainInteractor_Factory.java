/*
 * Builds a MainInteractor for injection. get calls the constructor with values from four
 * providers, then sets the NetworkUtil field. Each call builds a new instance. The static helpers
 * let other injection code create and fill one without a factory instance.
 */
package com.teltezo.claimit.presentation.main;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainInteractor_Factory implements Factory<MainInteractor> {
  // One provider per dependency: four constructor arguments plus the field-injected NetworkUtil.
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> iClaimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  private final Provider<NetworkUtil> utilProvider;

  public MainInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> iClaimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<NetworkUtil> utilProvider) {
    this.loggerProvider = loggerProvider;
    this.iClaimITApiProvider = iClaimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public MainInteractor get() {
    // Constructor first, then field injection, so util is still null inside the MainInteractor
    // constructor.
    MainInteractor instance = newMainInteractor(loggerProvider.get(), iClaimITApiProvider.get(), subscriptionBagProvider.get(), settingsRepositoryProvider.get());
    MainInteractor_MembersInjector.injectUtil(instance, utilProvider.get());
    return instance;
  }

  public static MainInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> iClaimITApiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<NetworkUtil> utilProvider) {
    // Keeps the providers; nothing is resolved until get is called.
    return new MainInteractor_Factory(loggerProvider, iClaimITApiProvider, subscriptionBagProvider, settingsRepositoryProvider, utilProvider);
  }

  public static MainInteractor newMainInteractor(ILogger logger, IClaimITApi iClaimITApi,
      SubscriptionBag subscriptionBag, ISettingsRepository settingsRepository) {
    // Direct construction with resolved values, used by get.
    return new MainInteractor(logger, iClaimITApi, subscriptionBag, settingsRepository);
  }
}
