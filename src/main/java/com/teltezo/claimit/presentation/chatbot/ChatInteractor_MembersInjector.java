/*
 * Sets the RxBus field of an existing ChatInteractor. injectMembers takes the bus from the
 * provider, while injectMRxBus assigns a given bus directly. ChatInteractor_Factory uses
 * injectMRxBus right after construction.
 */
package com.teltezo.claimit.presentation.chatbot;

import com.teltezo.claimit.presentation.common.bus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatInteractor_MembersInjector implements MembersInjector<ChatInteractor> {
  private final Provider<RxBus> mRxBusProvider;

  public ChatInteractor_MembersInjector(Provider<RxBus> mRxBusProvider) {
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<ChatInteractor> create(Provider<RxBus> mRxBusProvider) {
    return new ChatInteractor_MembersInjector(mRxBusProvider);
  }

  @Override
  public void injectMembers(ChatInteractor instance) {
    injectMRxBus(instance, mRxBusProvider.get());
  }

  public static void injectMRxBus(ChatInteractor instance, RxBus mRxBus) {
    instance.mRxBus = mRxBus;
  }
}
