/*
 * Supplies the dashboard presenter to Dagger by calling DashboardModule.providesPresenter with an
 * interactor drawn from its provider, and rejects a null result with a NullPointerException.
 */
package com.teltezo.claimit.presentation.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvidesPresenterFactory implements Factory<DashboardContract.Presenter> {
  private final DashboardModule module;

  private final Provider<DashboardInteractor> interactorProvider;

  public DashboardModule_ProvidesPresenterFactory(DashboardModule module,
      Provider<DashboardInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DashboardContract.Presenter get() {
    // Calls the module itself rather than the static proxy; both make the same call and the same
    // null check, so they give the same result.
    return Preconditions.checkNotNull(
        module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DashboardModule_ProvidesPresenterFactory create(DashboardModule module,
      Provider<DashboardInteractor> interactorProvider) {
    return new DashboardModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * For callers that already hold an interactor and need no factory instance.
   */
  public static DashboardContract.Presenter proxyProvidesPresenter(DashboardModule instance,
      DashboardInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
