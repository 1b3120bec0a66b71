/*
 * Fills WeekView's presenter field from a provider for Dagger; injectPresenter is static so a
 * presenter already at hand can be set directly.
 */
package com.teltezo.claimit.presentation.week;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekView_MembersInjector implements MembersInjector<WeekView> {
  private final Provider<WeekContract.Presenter> presenterProvider;

  public WeekView_MembersInjector(Provider<WeekContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeekView> create(Provider<WeekContract.Presenter> presenterProvider) {
    return new WeekView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WeekView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WeekView instance, WeekContract.Presenter presenter) {
    // Writes the field directly, which needs the field to be non-private and in the same package.
    instance.presenter = presenter;
  }
}
