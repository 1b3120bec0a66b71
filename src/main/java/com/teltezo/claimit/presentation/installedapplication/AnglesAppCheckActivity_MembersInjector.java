/*
 * Fills the injected fields of an AnglesAppCheckActivity: injectMembers first sets the settings
 * repository declared on BaseActivity, then the presenter field. Each call draws fresh values from
 * the two providers, so their scope is decided by those providers.
 */
package com.teltezo.claimit.presentation.installedapplication;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnglesAppCheckActivity_MembersInjector
    implements MembersInjector<AnglesAppCheckActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  private final Provider<AnglesAppCheckContract.Presenter> presenterProvider;

  public AnglesAppCheckActivity_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<AnglesAppCheckContract.Presenter> presenterProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only wraps the two providers; no value is fetched until injectMembers runs.
   */
  public static MembersInjector<AnglesAppCheckActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<AnglesAppCheckContract.Presenter> presenterProvider) {
    return new AnglesAppCheckActivity_MembersInjector(iSettingsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AnglesAppCheckActivity instance) {
    BaseActivity_MembersInjector.injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the package-visible presenter field directly; making that field private would break
   * this.
   */
  public static void injectPresenter(
      AnglesAppCheckActivity instance, AnglesAppCheckContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
