/*
 * Supplies the presenter by calling the module's providesPresenter with an interactor taken from
 * its provider on each get. checkNotNull throws with the given message if the module returns null.
 * proxyProvidesPresenter does the same with an interactor the caller already holds.
 */
package com.teltezo.claimit.presentation.visitscheduling;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VisitSchedulingModule_ProvidesPresenterFactory implements Factory<VisitSchedulingContract.Presenter> {
  private final VisitSchedulingModule module;

  private final Provider<VisitSchedulingIneractor> interactorProvider;

  public VisitSchedulingModule_ProvidesPresenterFactory(VisitSchedulingModule module,
      Provider<VisitSchedulingIneractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public VisitSchedulingContract.Presenter get() {
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VisitSchedulingModule_ProvidesPresenterFactory create(
      VisitSchedulingModule module, Provider<VisitSchedulingIneractor> interactorProvider) {
    return new VisitSchedulingModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static VisitSchedulingContract.Presenter proxyProvidesPresenter(
      VisitSchedulingModule instance, VisitSchedulingIneractor visitSchedulingIneractor) {
    return Preconditions.checkNotNull(instance.providesPresenter(visitSchedulingIneractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
