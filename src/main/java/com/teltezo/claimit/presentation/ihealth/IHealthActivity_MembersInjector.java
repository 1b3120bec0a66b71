/*
 * Fills IHealthActivity's injected fields from two providers. injectMembers sets the settings
 * repository through BaseActivity's injector and then the presenter, pulling a fresh value from
 * each provider every time. create is a static shortcut for the constructor.
 */
package com.teltezo.claimit.presentation.ihealth;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IHealthActivity_MembersInjector implements MembersInjector<IHealthActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  private final Provider<IHealthContract.Presenter> presenterProvider;

  public IHealthActivity_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<IHealthContract.Presenter> presenterProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IHealthActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<IHealthContract.Presenter> presenterProvider) {
    return new IHealthActivity_MembersInjector(iSettingsRepositoryProvider, presenterProvider);
  }

  /**
   * Base-class field first, then the presenter that the activity's onCreate uses.
   */
  @Override
  public void injectMembers(IHealthActivity instance) {
    BaseActivity_MembersInjector.injectISettingsRepository(
        instance, iSettingsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible presenter field directly.
   */
  public static void injectPresenter(IHealthActivity instance, IHealthContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
