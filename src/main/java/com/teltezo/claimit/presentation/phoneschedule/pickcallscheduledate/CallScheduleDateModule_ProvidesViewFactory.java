/*
 * Dagger factory that returns the module's view, throwing a NullPointerException with the message
 * shown if providesView yields null. get() and proxyProvidesView run the same check, one on the
 * stored module and one on a module passed in.
 */
package com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallScheduleDateModule_ProvidesViewFactory
    implements Factory<CallScheduleDateContract.View> {
  private final CallScheduleDateModule module;

  public CallScheduleDateModule_ProvidesViewFactory(CallScheduleDateModule module) {
    this.module = module;
  }

  @Override
  public CallScheduleDateContract.View get() {
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CallScheduleDateModule_ProvidesViewFactory create(CallScheduleDateModule module) {
    return new CallScheduleDateModule_ProvidesViewFactory(module);
  }

  public static CallScheduleDateContract.View proxyProvidesView(CallScheduleDateModule instance) {
    return Preconditions.checkNotNull(
        instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
