/*
 * Builds ChatInteractor objects in two steps. The constructor receives the logger, API client,
 * subscription bag and settings repository. Then the RxBus is set as a field through
 * ChatInteractor_MembersInjector. get() does both steps on each call and returns a new instance.
 * create() wraps the five providers, and newChatInteractor runs only the constructor step.
 */
package com.teltezo.claimit.presentation.chatbot;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.presentation.common.bus.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatInteractor_Factory implements Factory<ChatInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> bagProvider;

  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  private final Provider<RxBus> mRxBusProvider;

  public ChatInteractor_Factory(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> bagProvider,
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<RxBus> mRxBusProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.bagProvider = bagProvider;
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.mRxBusProvider = mRxBusProvider;
  }

  @Override
  public ChatInteractor get() {
    ChatInteractor instance = newChatInteractor(loggerProvider.get(), claimITApiProvider.get(), bagProvider.get(), iSettingsRepositoryProvider.get());
    // The bus is not a constructor argument, so an interactor made by newChatInteractor alone has
    // no bus until injectMRxBus is called.
    ChatInteractor_MembersInjector.injectMRxBus(instance, mRxBusProvider.get());
    return instance;
  }

  public static ChatInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> bagProvider,
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<RxBus> mRxBusProvider) {
    return new ChatInteractor_Factory(loggerProvider, claimITApiProvider, bagProvider, iSettingsRepositoryProvider, mRxBusProvider);
  }

  /**
   * Takes the four constructor arguments in order; the bus must be set separately afterwards.
   */
  public static ChatInteractor newChatInteractor(
      ILogger logger,
      IClaimITApi claimITApi,
      SubscriptionBag bag,
      ISettingsRepository iSettingsRepository) {
    return new ChatInteractor(logger, claimITApi, bag, iSettingsRepository);
  }
}
