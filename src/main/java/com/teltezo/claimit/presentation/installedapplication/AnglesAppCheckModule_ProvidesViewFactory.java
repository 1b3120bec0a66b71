/*
 * Exposes AnglesAppCheckModule.providesView as a Dagger Factory, so anything needing the View
 * receives the module's activity.
 */
package com.teltezo.claimit.presentation.installedapplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnglesAppCheckModule_ProvidesViewFactory implements Factory<AnglesAppCheckContract.View> {
  private final AnglesAppCheckModule module;

  public AnglesAppCheckModule_ProvidesViewFactory(AnglesAppCheckModule module) {
    this.module = module;
  }

  @Override
  public AnglesAppCheckContract.View get() {
    // A null activity in the module would fail here with a NullPointerException carrying this
    // message rather than reach consumers.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnglesAppCheckModule_ProvidesViewFactory create(AnglesAppCheckModule module) {
    return new AnglesAppCheckModule_ProvidesViewFactory(module);
  }

  /**
   * Static form of get, taking the module directly.
   */
  public static AnglesAppCheckContract.View proxyProvidesView(AnglesAppCheckModule instance) {
    return Preconditions.checkNotNull(
        instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
