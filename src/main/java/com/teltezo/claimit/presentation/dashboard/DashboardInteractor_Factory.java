/*
 * Assembles a DashboardInteractor from six providers. Five of them feed the constructor (logger,
 * API, subscription bag, settings and assets repositories), and one fills mNetworkUtil afterwards
 * through DashboardInteractor_MembersInjector. Every get() draws a new value from each provider
 * and keeps nothing, so any sharing between interactors comes from the providers themselves.
 */
package com.teltezo.claimit.presentation.dashboard;

import com.teltezo.claimit.domain.abstraction.IAssetsRepository;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DashboardInteractor by constructor injection, then sets the field-injected NetworkUtil.
 */
public final class DashboardInteractor_Factory implements Factory<DashboardInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  /**
   * The one dependency the consent interactor's factory lacks; it supplies the repository that
   * AppModule builds over the app's asset files.
   */
  private final Provider<IAssetsRepository> assetsRepositoryProvider;

  /**
   * Feeds the field written after construction, not the constructor.
   */
  private final Provider<NetworkUtil> mNetworkUtilProvider;

  public DashboardInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider,
      Provider<IAssetsRepository> assetsRepositoryProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.mNetworkUtilProvider = mNetworkUtilProvider;
  }

  @Override
  public DashboardInteractor get() {
    // Providers are read in constructor argument order; if one of them throws, the build stops
    // before the field step.
    DashboardInteractor instance = newDashboardInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get(), repositoryProvider.get(), assetsRepositoryProvider.get());
    // Runs after the constructor returns, so the constructor itself sees mNetworkUtil as null.
    DashboardInteractor_MembersInjector.injectMNetworkUtil(instance, mNetworkUtilProvider.get());
    return instance;
  }

  public static DashboardInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider,
      Provider<IAssetsRepository> assetsRepositoryProvider,
      Provider<NetworkUtil> mNetworkUtilProvider) {
    return new DashboardInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider, assetsRepositoryProvider, mNetworkUtilProvider);
  }

  /**
   * Builds without field injection, so a caller using this directly must set mNetworkUtil itself,
   * for example with DashboardInteractor_MembersInjector.injectMNetworkUtil.
   */
  public static DashboardInteractor newDashboardInteractor(ILogger logger, IClaimITApi claimITApi,
      SubscriptionBag subscriptionBag, ISettingsRepository repository,
      IAssetsRepository assetsRepository) {
    return new DashboardInteractor(logger, claimITApi, subscriptionBag, repository, assetsRepository);
  }
}
