/*
 * Writes the NetworkUtil field of an existing DashboardInteractor, either from the held provider
 * in injectMembers or from a given value in the static method that the interactor's factory also
 * calls.
 */
package com.teltezo.claimit.presentation.dashboard;

import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardInteractor_MembersInjector implements MembersInjector<DashboardInteractor> {
  private final Provider<NetworkUtil> mNetworkUtilProvider;

  public DashboardInteractor_MembersInjector(Provider<NetworkUtil> mNetworkUtilProvider) {
    this.mNetworkUtilProvider = mNetworkUtilProvider;
  }

  public static MembersInjector<DashboardInteractor> create(Provider<NetworkUtil> mNetworkUtilProvider) {
    return new DashboardInteractor_MembersInjector(mNetworkUtilProvider);
  }

  @Override
  public void injectMembers(DashboardInteractor instance) {
    // The provider is asked anew on every call.
    injectMNetworkUtil(instance, mNetworkUtilProvider.get());
  }

  public static void injectMNetworkUtil(DashboardInteractor instance, NetworkUtil mNetworkUtil) {
    // Direct assignment, so the field must stay visible within this package.
    instance.mNetworkUtil = mNetworkUtil;
  }
}
