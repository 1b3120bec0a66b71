/*
 * Dagger factory that builds CallScheduleDateInteractor. It passes the logger, the API and the
 * subscription bag through the constructor, then fills the two field-injected members before
 * returning the instance. Each get() asks every provider for a value, so whether instances are
 * shared is decided by the providers, not by this class.
 */
package com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallScheduleDateInteractor_Factory implements Factory<CallScheduleDateInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<NetworkUtil> utilProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public CallScheduleDateInteractor_Factory(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<NetworkUtil> utilProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.utilProvider = utilProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CallScheduleDateInteractor get() {
    // The constructor runs first and the members are set afterwards, so the instance is not ready
    // for phoneScheduleData or isConnected until both inject calls finish.
    CallScheduleDateInteractor instance =
        newCallScheduleDateInteractor(
            loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get());
    CallScheduleDateInteractor_MembersInjector.injectUtil(instance, utilProvider.get());
    CallScheduleDateInteractor_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static CallScheduleDateInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<NetworkUtil> utilProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    return new CallScheduleDateInteractor_Factory(
        loggerProvider,
        claimITApiProvider,
        subscriptionBagProvider,
        utilProvider,
        repositoryProvider);
  }

  /**
   * Uses constructor arguments only, so util and repository stay null unless the members injector
   * is applied afterwards.
   */
  public static CallScheduleDateInteractor newCallScheduleDateInteractor(
      ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
    return new CallScheduleDateInteractor(logger, claimITApi, subscriptionBag);
  }
}
