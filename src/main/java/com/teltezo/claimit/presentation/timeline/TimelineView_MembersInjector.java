/*
 * Sets the presenter field of a TimelineView, asking its provider for a presenter once per
 * injectMembers call.
 */
package com.teltezo.claimit.presentation.timeline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineView_MembersInjector implements MembersInjector<TimelineView> {
  private final Provider<TimelineContract.Presenter> presenterProvider;

  public TimelineView_MembersInjector(Provider<TimelineContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TimelineView> create(Provider<TimelineContract.Presenter> presenterProvider) {
    return new TimelineView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TimelineView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TimelineView instance, TimelineContract.Presenter presenter) {
    // Plain field write with no null check; the field has to be visible from this package.
    instance.presenter = presenter;
  }
}
