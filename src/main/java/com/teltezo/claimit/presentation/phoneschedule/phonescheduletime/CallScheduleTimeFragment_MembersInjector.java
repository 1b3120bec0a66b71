/*
 * Fills the presenter field of a CallScheduleTimeFragment. injectMembers takes one presenter from
 * the provider on each call and passes it to injectPresenter, which assigns the field directly.
 */
package com.teltezo.claimit.presentation.phoneschedule.phonescheduletime;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallScheduleTimeFragment_MembersInjector implements MembersInjector<CallScheduleTimeFragment> {
  private final Provider<CallScheduleTimeContract.Presenter> presenterProvider;

  public CallScheduleTimeFragment_MembersInjector(
      Provider<CallScheduleTimeContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CallScheduleTimeFragment> create(
      Provider<CallScheduleTimeContract.Presenter> presenterProvider) {
    return new CallScheduleTimeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CallScheduleTimeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes Object and casts it, so code outside this package can call it without naming the
   * package-private Presenter type; a value of any other type throws ClassCastException.
   */
  public static void injectPresenter(CallScheduleTimeFragment instance, Object presenter) {
    instance.presenter = (CallScheduleTimeContract.Presenter) presenter;
  }
}
