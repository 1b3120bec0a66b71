/*
 * Sets the NetworkUtil field of an existing interactor, either from the held provider through
 * injectMembers or from a given value through the static method.
 */
package com.teltezo.claimit.presentation.consent;

import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the field-injected members of an interactor built elsewhere.
 */
public final class ConsentSignInteracor_MembersInjector implements MembersInjector<ConsentSignInteracor> {
  private final Provider<NetworkUtil> mNetworkUtilProvider;

  public ConsentSignInteracor_MembersInjector(Provider<NetworkUtil> mNetworkUtilProvider) {
    this.mNetworkUtilProvider = mNetworkUtilProvider;
  }

  public static MembersInjector<ConsentSignInteracor> create(Provider<NetworkUtil> mNetworkUtilProvider) {
    return new ConsentSignInteracor_MembersInjector(mNetworkUtilProvider);
  }

  @Override
  public void injectMembers(ConsentSignInteracor instance) {
    // The provider is asked on every call, so two injected interactors share a NetworkUtil only if
    // the provider hands back the same one.
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
  }

  public static void injectMNetworkUtil(ConsentSignInteracor instance, NetworkUtil mNetworkUtil) {
    // The field is assigned directly, so mNetworkUtil must stay visible to this package.
    instance.mNetworkUtil = mNetworkUtil;
  }
}
