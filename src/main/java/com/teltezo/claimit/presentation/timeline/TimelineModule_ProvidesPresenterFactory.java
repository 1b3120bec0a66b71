/*
 * Turns TimelineModule.providesPresenter into a Factory. get() takes one interactor, asks the
 * stored module for a presenter, and rejects a null result with a NullPointerException.
 */
package com.teltezo.claimit.presentation.timeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvidesPresenterFactory implements Factory<TimelineContract.Presenter> {
  private final TimelineModule module;

  private final Provider<TimelineInteractor> interactorProvider;

  public TimelineModule_ProvidesPresenterFactory(TimelineModule module,
      Provider<TimelineInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public TimelineContract.Presenter get() {
    // Repeats the body of proxyProvidesPresenter rather than calling it, so keep the two in step
    // when either changes.
    return Preconditions.checkNotNull(
        module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TimelineModule_ProvidesPresenterFactory create(TimelineModule module,
      Provider<TimelineInteractor> interactorProvider) {
    return new TimelineModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * Static form usable without a factory instance, for code that already holds the module and the
   * interactor.
   */
  public static TimelineContract.Presenter proxyProvidesPresenter(TimelineModule instance,
      TimelineInteractor interactor) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
