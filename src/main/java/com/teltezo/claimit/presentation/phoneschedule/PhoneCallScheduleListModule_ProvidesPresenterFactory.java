/*
 * Wraps the module's providesPresenter method as a factory: get pulls an interactor from its
 * provider, asks the module for a presenter and passes the result through
 * Preconditions.checkNotNull, which throws with the given message if the module returned null.
 * proxyProvidesPresenter does the same with an interactor supplied directly instead of one drawn
 * from a provider.
 */
package com.teltezo.claimit.presentation.phoneschedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneCallScheduleListModule_ProvidesPresenterFactory implements Factory<PhoneCallScheduleListContract.Presenter> {
  private final PhoneCallScheduleListModule module;

  private final Provider<PhoneCallScheduleListInteractor> splashInteractorProvider;

  public PhoneCallScheduleListModule_ProvidesPresenterFactory(
      PhoneCallScheduleListModule module,
      Provider<PhoneCallScheduleListInteractor> splashInteractorProvider) {
   this.module = module;
    this.splashInteractorProvider = splashInteractorProvider;
  }

  @Override
  public PhoneCallScheduleListContract.Presenter get() {
    // Each call yields a new presenter, because the module method constructs one every time it is
    // invoked.
    return Preconditions.checkNotNull(
        module.providesPresenter(splashInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhoneCallScheduleListModule_ProvidesPresenterFactory create(
      PhoneCallScheduleListModule module,
      Provider<PhoneCallScheduleListInteractor> splashInteractorProvider) {
    return new PhoneCallScheduleListModule_ProvidesPresenterFactory(module, splashInteractorProvider);
  }

  public static PhoneCallScheduleListContract.Presenter proxyProvidesPresenter(
      PhoneCallScheduleListModule instance, PhoneCallScheduleListInteractor splashInteractor) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(splashInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
