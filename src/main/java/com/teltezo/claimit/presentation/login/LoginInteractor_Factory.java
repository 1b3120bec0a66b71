/*
 * Builds LoginInteractor instances for Dagger from six providers: logger, API, subscription bag,
 * assets repository, settings repository and network utility. get() asks every provider on each
 * call and passes the values in constructor order, so each call produces a new interactor. create
 * bundles the providers into a factory, and newLoginInteractor constructs an interactor directly
 * from values already at hand.
 */
package com.teltezo.claimit.presentation.login;

import com.teltezo.claimit.domain.abstraction.IAssetsRepository;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> apiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<IAssetsRepository> assetsRepositoryProvider;

  /**
   * Supplies the settings repository that the interactor both passes to its superclass and keeps
   * for its own reads.
   */
  private final Provider<ISettingsRepository> repositoryProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  public LoginInteractor_Factory(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> apiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<IAssetsRepository> assetsRepositoryProvider,
      Provider<ISettingsRepository> repositoryProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    this.loggerProvider = loggerProvider;
    this.apiProvider = apiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public LoginInteractor get() {
    // Order matters here: the assets repository comes before the settings repository, while the
    // interactor hands them to its superclass the other way round.
    return new LoginInteractor(
        loggerProvider.get(), apiProvider.get(), subscriptionBagProvider.get(), assetsRepositoryProvider.get(), repositoryProvider.get(), networkUtilProvider.get());
  }

  public static LoginInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> apiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<IAssetsRepository> assetsRepositoryProvider,
      Provider<ISettingsRepository> repositoryProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    return new LoginInteractor_Factory(loggerProvider, apiProvider, subscriptionBagProvider, assetsRepositoryProvider, repositoryProvider, networkUtilProvider);
  }

  /**
   * Needs no providers; the caller passes in the dependencies directly.
   */
  public static LoginInteractor newLoginInteractor(
      ILogger logger,
      IClaimITApi api,
      SubscriptionBag subscriptionBag,
      IAssetsRepository assetsRepository,
      ISettingsRepository repository,
      NetworkUtil networkUtil) {
    return new LoginInteractor(logger, api, subscriptionBag, assetsRepository, repository, networkUtil);
  }
}
