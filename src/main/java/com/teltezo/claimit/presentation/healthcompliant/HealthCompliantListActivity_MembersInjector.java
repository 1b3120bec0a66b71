/*
 * Dagger members injector for the list activity. Each injectMembers call takes one instance from
 * each provider, assigns the settings repository through BaseActivity's injector and then sets the
 * presenter field. create and the constructor only store the two providers.
 */
package com.teltezo.claimit.presentation.healthcompliant;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthCompliantListActivity_MembersInjector implements MembersInjector<HealthCompliantListActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  private final Provider<HealthCompliantListContract.Presenter> presenterProvider;

  public HealthCompliantListActivity_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<HealthCompliantListContract.Presenter> presenterProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HealthCompliantListActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<HealthCompliantListContract.Presenter> presenterProvider) {
    return new HealthCompliantListActivity_MembersInjector(iSettingsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HealthCompliantListActivity instance) {
    // The base class field is filled before the subclass field.
    BaseActivity_MembersInjector.injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which needs presenter to be visible within the package.
   */
  public static void injectPresenter(HealthCompliantListActivity instance,
      HealthCompliantListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
