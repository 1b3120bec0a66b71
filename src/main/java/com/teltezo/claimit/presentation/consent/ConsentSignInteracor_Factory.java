/*
 * Builds a ConsentSignInteracor in two steps. The constructor gets a logger, the API, a
 * subscription bag and the settings repository, each drawn fresh from its provider. Only
 * afterwards is mNetworkUtil written through the members injector's static method, so the
 * constructor cannot use mNetworkUtil, which is still unset while it runs.
 */
package com.teltezo.claimit.presentation.consent;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a new ConsentSignInteracor on every get(); scoping is left to whoever wraps this factory.
 */
public final class ConsentSignInteracor_Factory implements Factory<ConsentSignInteracor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  /**
   * Feeds the field that is set after construction, not a constructor argument.
   */
  private final Provider<NetworkUtil> mNetworkUtilProvider;

  public ConsentSignInteracor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
  }

  @Override
  public ConsentSignInteracor get() {
    // Providers are called in argument order, and the subscription bag provider is asked once for
    // each interactor built.
    ConsentSignInteracor instance = newConsentSignInteracor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get());
    // Must come after construction; skipping it leaves mNetworkUtil null on the returned object.
    ConsentSignInteracor_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    return instance;
  }

  public static ConsentSignInteracor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    return new ConsentSignInteracor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider, mNetworkUtilProvider);
  }

  /**
   * Only constructs: an interactor built here has no NetworkUtil until injectMNetworkUtil is
   * called on it.
   */
  public static ConsentSignInteracor newConsentSignInteracor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag, ISettingsRepository repository) {
    return new ConsentSignInteracor(logger, claimITApi, subscriptionBag, repository);
  }
}
