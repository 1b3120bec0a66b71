/*
 * Supplies the schedule-time view to Dagger by returning whatever
 * CallScheduleTimeModule.providesView gives, which is the fragment the module was built with.
 */
package com.teltezo.claimit.presentation.phoneschedule.phonescheduletime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallScheduleTimeModule_ProvidesViewFactory implements Factory<CallScheduleTimeContract.View> {
  private final CallScheduleTimeModule module;

  public CallScheduleTimeModule_ProvidesViewFactory(CallScheduleTimeModule module) {
    this.module = module;
  }

  @Override
  public CallScheduleTimeContract.View get() {
    // The null check makes a module built with a null fragment fail here with
    // NullPointerException, rather than injecting a null view.
    return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CallScheduleTimeModule_ProvidesViewFactory create(CallScheduleTimeModule module) {
    return new CallScheduleTimeModule_ProvidesViewFactory(module);
  }

  public static CallScheduleTimeContract.View proxyProvidesView(
      CallScheduleTimeModule instance) {
    return Preconditions.checkNotNull(instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
