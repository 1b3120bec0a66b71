/*
 * Fills an activity's injected fields: first the settings repository that BaseActivity declares,
 * through that class's injector, then the presenter. create only wraps the two providers.
 * injectPresenter assigns the package-visible presenter field directly, so that field cannot be
 * private.
 */
package com.teltezo.claimit.presentation.visitscheduling;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisitSchedulingActivity_MembersInjector implements MembersInjector<VisitSchedulingActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  private final Provider<VisitSchedulingContract.Presenter> presenterProvider;

  public VisitSchedulingActivity_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<VisitSchedulingContract.Presenter> presenterProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VisitSchedulingActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<VisitSchedulingContract.Presenter> presenterProvider) {
    return new VisitSchedulingActivity_MembersInjector(iSettingsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(VisitSchedulingActivity instance) {
    // Each call asks both providers again; whether that yields a new instance depends on how the
    // providers are scoped.
    BaseActivity_MembersInjector.injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VisitSchedulingActivity instance,
      VisitSchedulingContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
