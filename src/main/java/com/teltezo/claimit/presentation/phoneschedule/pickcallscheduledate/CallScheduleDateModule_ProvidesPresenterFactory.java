/*
 * Dagger factory that obtains a presenter by resolving an interactor from its provider and passing
 * it to the module's providesPresenter. Both paths reject a null result with a
 * NullPointerException carrying the message shown, because the provider method is not marked
 * @Nullable.
 */
package com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallScheduleDateModule_ProvidesPresenterFactory
    implements Factory<CallScheduleDateContract.Presenter> {
  private final CallScheduleDateModule module;

  private final Provider<CallScheduleDateInteractor> scheduleDateInteractorProvider;

  public CallScheduleDateModule_ProvidesPresenterFactory(
      CallScheduleDateModule module,
      Provider<CallScheduleDateInteractor> scheduleDateInteractorProvider) {
    this.module = module;
    this.scheduleDateInteractorProvider = scheduleDateInteractorProvider;
  }

  @Override
  public CallScheduleDateContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providesPresenter(scheduleDateInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments; the interactor is resolved again each time get() runs.
   */
  public static CallScheduleDateModule_ProvidesPresenterFactory create(
      CallScheduleDateModule module,
      Provider<CallScheduleDateInteractor> scheduleDateInteractorProvider) {
    return new CallScheduleDateModule_ProvidesPresenterFactory(
        module, scheduleDateInteractorProvider);
  }

  /**
   * Takes the interactor as Object and casts it, so a wrong type fails with ClassCastException
   * before the module is called.
   */
  public static CallScheduleDateContract.Presenter proxyProvidesPresenter(
      CallScheduleDateModule instance, Object scheduleDateInteractor) {
    return Preconditions.checkNotNull(
        instance.providesPresenter((CallScheduleDateInteractor) scheduleDateInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
