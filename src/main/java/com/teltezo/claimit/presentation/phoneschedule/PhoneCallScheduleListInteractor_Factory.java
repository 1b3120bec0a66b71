/*
 * Builds a PhoneCallScheduleListInteractor in two stages: get pulls a logger, API client and
 * subscription bag from their providers and passes them to the constructor, then pulls the
 * settings repository and network utility and assigns them through the members injector's static
 * setters. Each call to get asks every provider again, so whether instances are shared depends on
 * the providers handed to create or to the constructor. The static create and
 * newPhoneCallScheduleListInteractor helpers let callers build the factory, or a bare interactor,
 * without going through get.
 */
package com.teltezo.claimit.presentation.phoneschedule;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneCallScheduleListInteractor_Factory implements Factory<PhoneCallScheduleListInteractor> {
  /**
   * Providers are stored rather than values, so each get call resolves its dependencies at the
   * moment it runs.
   */
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  private final Provider<NetworkUtil> utilProvider;

  public PhoneCallScheduleListInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider, Provider<NetworkUtil> utilProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public PhoneCallScheduleListInteractor get() {
    // The constructor arguments come first because the field assignments below need an already
    // built instance.
    PhoneCallScheduleListInteractor instance =
        newPhoneCallScheduleListInteractor(
            loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get());
    // The repository is set before the network utility, and both only after construction, so the
    // interactor's constructor cannot see either field set.
    PhoneCallScheduleListInteractor_MembersInjector.injectRepository(
        instance, repositoryProvider.get());
    PhoneCallScheduleListInteractor_MembersInjector.injectUtil(instance, utilProvider.get());
    return instance;
  }

  public static PhoneCallScheduleListInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider,
      Provider<NetworkUtil> utilProvider) {
    return new PhoneCallScheduleListInteractor_Factory(
        loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider, utilProvider);
  }

  /**
   * Builds the interactor from its three constructor arguments only; the repository and util
   * fields stay unset unless a caller injects them afterwards.
   */
  public static PhoneCallScheduleListInteractor newPhoneCallScheduleListInteractor(
      ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
    return new PhoneCallScheduleListInteractor(logger, claimITApi, subscriptionBag);
  }
}
