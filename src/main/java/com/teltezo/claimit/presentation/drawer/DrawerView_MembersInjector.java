/*
 * Fills the non-private presenter field of DrawerView. injectMembers takes one presenter from the
 * provider on each call and passes it to the static injectPresenter, which only assigns it. The
 * provider is not read until injectMembers runs.
 */
package com.teltezo.claimit.presentation.drawer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerView_MembersInjector implements MembersInjector<DrawerView> {
  private final Provider<DrawerContract.Presenter> presenterProvider;

  public DrawerView_MembersInjector(Provider<DrawerContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DrawerView> create(Provider<DrawerContract.Presenter> presenterProvider) {
    return new DrawerView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DrawerView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DrawerView instance, DrawerContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
