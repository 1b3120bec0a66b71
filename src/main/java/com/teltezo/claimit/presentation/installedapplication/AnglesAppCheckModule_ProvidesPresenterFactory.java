/*
 * Adapts AnglesAppCheckModule.providesPresenter to Dagger's Factory: get fetches an interactor
 * from its provider and asks the module for a presenter, a new instance each time given how the
 * module builds it.
 */
package com.teltezo.claimit.presentation.installedapplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnglesAppCheckModule_ProvidesPresenterFactory
    implements Factory<AnglesAppCheckContract.Presenter> {
  private final AnglesAppCheckModule module;

  private final Provider<AnglesAppCheckInteractor> interactorProvider;

  public AnglesAppCheckModule_ProvidesPresenterFactory(
      AnglesAppCheckModule module, Provider<AnglesAppCheckInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public AnglesAppCheckContract.Presenter get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // consumers never receive a null presenter.
    return Preconditions.checkNotNull(
        module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnglesAppCheckModule_ProvidesPresenterFactory create(
      AnglesAppCheckModule module, Provider<AnglesAppCheckInteractor> interactorProvider) {
    return new AnglesAppCheckModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * Same null-checked call as get, for a caller that already holds the interactor.
   */
  public static AnglesAppCheckContract.Presenter proxyProvidesPresenter(
      AnglesAppCheckModule instance, AnglesAppCheckInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
