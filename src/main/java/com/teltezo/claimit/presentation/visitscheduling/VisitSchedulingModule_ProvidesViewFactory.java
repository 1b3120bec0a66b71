/*
 * Hands the visit scheduling view from the module to Dagger, either per factory through get or
 * statically through proxyProvidesView. Both paths call providesView and throw a
 * NullPointerException with the given message if it returns null.
 */
package com.teltezo.claimit.presentation.visitscheduling;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VisitSchedulingModule_ProvidesViewFactory implements Factory<VisitSchedulingContract.View> {
  private final VisitSchedulingModule module;

  public VisitSchedulingModule_ProvidesViewFactory(VisitSchedulingModule module) {
    this.module = module;
  }

  @Override
  public VisitSchedulingContract.View get() {
    return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; providesView is not called until get runs.
   */
  public static VisitSchedulingModule_ProvidesViewFactory create(VisitSchedulingModule module) {
    return new VisitSchedulingModule_ProvidesViewFactory(module);
  }

  public static VisitSchedulingContract.View proxyProvidesView(VisitSchedulingModule instance) {
    return Preconditions.checkNotNull(instance.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
