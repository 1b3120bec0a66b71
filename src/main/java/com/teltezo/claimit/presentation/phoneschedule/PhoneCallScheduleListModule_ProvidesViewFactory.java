/*
 * Exposes the module's providesView method as a factory; both get and the static proxy return
 * whatever the module holds and throw through Preconditions.checkNotNull with the given message if
 * it is null.
 */
package com.teltezo.claimit.presentation.phoneschedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneCallScheduleListModule_ProvidesViewFactory implements Factory<PhoneCallScheduleListContract.View> {
  private final PhoneCallScheduleListModule module;

  public PhoneCallScheduleListModule_ProvidesViewFactory(PhoneCallScheduleListModule module) {
    this.module = module;
  }

  @Override
  public PhoneCallScheduleListContract.View get() {
    // The module returns the same activity on every call, so repeated calls give one shared view
    // object rather than new ones.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhoneCallScheduleListModule_ProvidesViewFactory create(
      PhoneCallScheduleListModule module) {
    return new PhoneCallScheduleListModule_ProvidesViewFactory(module);
  }

  public static PhoneCallScheduleListContract.View proxyProvidesView(
      PhoneCallScheduleListModule instance) {
    return Preconditions.checkNotNull(
        instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
