/*
 * Supplies the schedule-time presenter to Dagger by calling
 * CallScheduleTimeModule.providesPresenter. An interactor is fetched from its provider on each
 * get(), so every request yields a new presenter.
 */
package com.teltezo.claimit.presentation.phoneschedule.phonescheduletime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallScheduleTimeModule_ProvidesPresenterFactory implements Factory<CallScheduleTimeContract.Presenter> {
  private final CallScheduleTimeModule module;

  private final Provider<CallScheduleTimeInteractor> interactorProvider;

  public CallScheduleTimeModule_ProvidesPresenterFactory(CallScheduleTimeModule module,
      Provider<CallScheduleTimeInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CallScheduleTimeContract.Presenter get() {
    // A null result from the module throws NullPointerException with this message instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CallScheduleTimeModule_ProvidesPresenterFactory create(
      CallScheduleTimeModule module, Provider<CallScheduleTimeInteractor> interactorProvider) {
    return new CallScheduleTimeModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  // Direct path that skips the provider. The Object argument is cast, so passing a non-interactor
  // throws ClassCastException.
  public static CallScheduleTimeContract.Presenter proxyProvidesPresenter(
      CallScheduleTimeModule instance, Object interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter((CallScheduleTimeInteractor) interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
