/*
 * Fills the injected fields of HealthCompliantAddActivity from two providers. injectMembers first
 * sets the settings repository through BaseActivity's injector, then sets the presenter. Each
 * injectMembers call asks both providers again, so whether instances are shared depends on how
 * each provider is scoped.
 */
package com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthCompliantAddActivity_MembersInjector implements MembersInjector<HealthCompliantAddActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  private final Provider<HealthCompliantAddContract.Presenter> presenterProvider;

  /**
   * Both providers are kept and only read when injectMembers runs, not at construction.
   */
  public HealthCompliantAddActivity_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<HealthCompliantAddContract.Presenter> presenterProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HealthCompliantAddActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<HealthCompliantAddContract.Presenter> presenterProvider) {
    return new HealthCompliantAddActivity_MembersInjector(
        iSettingsRepositoryProvider, presenterProvider);
  }

  /**
   * Base-class members are set before the subclass presenter, so both are present once the call
   * returns.
   */
  @Override
  public void injectMembers(HealthCompliantAddActivity instance) {
    BaseActivity_MembersInjector.injectISettingsRepository(
        instance, iSettingsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the activity's presenter field is not
   * private.
   */
  public static void injectPresenter(
      HealthCompliantAddActivity instance, HealthCompliantAddContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
