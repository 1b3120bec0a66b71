/*
 * Supplies the module's presenter to Dagger: get() takes an interactor from the provider, calls
 * providesPresenter on the stored module, and rejects a null result. proxyProvidesPresenter does
 * the same with an interactor passed in.
 */
package com.teltezo.claimit.presentation.week;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeekModule_ProvidesPresenterFactory implements Factory<WeekContract.Presenter> {
  private final WeekModule module;

  private final Provider<WeekInteractor> interactorProvider;

  public WeekModule_ProvidesPresenterFactory(WeekModule module,
      Provider<WeekInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WeekContract.Presenter get() {
    // checkNotNull throws a NullPointerException with this message if providesPresenter returns
    // null.
    return Preconditions.checkNotNull(
        module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WeekModule_ProvidesPresenterFactory create(WeekModule module,
      Provider<WeekInteractor> interactorProvider) {
    return new WeekModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static WeekContract.Presenter proxyProvidesPresenter(WeekModule instance,
      WeekInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
