/*
 * Sets the presenter field of a CallScheduleDateFragment for Dagger. It does this either from its
 * provider through injectMembers or directly through injectPresenter, fetching a value from the
 * provider on each injection.
 */
package com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallScheduleDateFragment_MembersInjector implements MembersInjector<CallScheduleDateFragment> {
  private final Provider<CallScheduleDateContract.Presenter> presenterProvider;

  public CallScheduleDateFragment_MembersInjector(
      Provider<CallScheduleDateContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CallScheduleDateFragment> create(
      Provider<CallScheduleDateContract.Presenter> presenterProvider) {
    return new CallScheduleDateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CallScheduleDateFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // The Object argument is cast, so anything that does not implement the contract's Presenter
  // throws ClassCastException. The field must stay non-private for this assignment.
  public static void injectPresenter(CallScheduleDateFragment instance,
      Object presenter) {
    instance.presenter = (CallScheduleDateContract.Presenter) presenter;
  }
}
