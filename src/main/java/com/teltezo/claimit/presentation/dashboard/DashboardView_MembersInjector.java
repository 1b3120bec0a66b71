/*
 * Fills the non-private presenter field of DashboardView. injectMembers takes one presenter from
 * the provider on each call and passes it to the static injectPresenter, which only assigns it.
 * The constructor and create just store the provider, so nothing is resolved until injectMembers
 * runs. injectPresenter can also be called directly with a presenter built elsewhere.
 */
package com.teltezo.claimit.presentation.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardView_MembersInjector implements MembersInjector<DashboardView> {
  private final Provider<DashboardContract.Presenter> presenterProvider;

  public DashboardView_MembersInjector(Provider<DashboardContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DashboardView> create(Provider<DashboardContract.Presenter> presenterProvider) {
    return new DashboardView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DashboardView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DashboardView instance, DashboardContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
