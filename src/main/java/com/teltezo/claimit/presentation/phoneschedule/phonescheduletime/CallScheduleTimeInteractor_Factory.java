/*
 * Builds a CallScheduleTimeInteractor for Dagger in two phases. The constructor first receives the
 * logger, the API and the subscription bag. The settings repository and the network utility are
 * then assigned to fields through CallScheduleTimeInteractor_MembersInjector. Each provider is
 * kept unchanged and is asked for a value only when get() runs, so every get() call produces a new
 * interactor.
 */
package com.teltezo.claimit.presentation.phoneschedule.phonescheduletime;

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
public final class CallScheduleTimeInteractor_Factory implements Factory<CallScheduleTimeInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> apiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  private final Provider<NetworkUtil> utilProvider;

  public CallScheduleTimeInteractor_Factory(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> apiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider, Provider<NetworkUtil> utilProvider) {
    this.loggerProvider = loggerProvider;
    this.apiProvider = apiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public CallScheduleTimeInteractor get() {
    // The API provider is asked twice, once for the network argument and once for the api
    // argument. Whether both receive the same object depends on how that provider is scoped.
    CallScheduleTimeInteractor instance = newCallScheduleTimeInteractor(loggerProvider.get(), apiProvider.get(), subscriptionBagProvider.get(), apiProvider.get());
    // Field injection runs after construction, so repository and util are still null while the
    // interactor's constructor runs.
    CallScheduleTimeInteractor_MembersInjector.injectRepository(instance, repositoryProvider.get());
    CallScheduleTimeInteractor_MembersInjector.injectUtil(instance, utilProvider.get());
    return instance;
  }

  public static CallScheduleTimeInteractor_Factory create(Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> apiProvider, Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider, Provider<NetworkUtil> utilProvider) {
    return new CallScheduleTimeInteractor_Factory(loggerProvider, apiProvider, subscriptionBagProvider, repositoryProvider, utilProvider);
  }

  // Static entry point that only calls the constructor, so callers must do the field injection
  // themselves.
  public static CallScheduleTimeInteractor newCallScheduleTimeInteractor(ILogger logger,
      IClaimITApi network, SubscriptionBag subscriptionBag, IClaimITApi api) {
    return new CallScheduleTimeInteractor(logger, network, subscriptionBag, api);
  }
}
