/*
 * Fills the injected fields of an AllergiesListActivity from two providers: the settings
 * repository declared by BaseActivity, set through BaseActivity_MembersInjector, and the
 * presenter. Each injectMembers call takes one fresh value from each provider and sets the
 * base-class field first, then the presenter.
 */
package com.teltezo.claimit.presentation.medication.allergies.allergieslist;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllergiesListActivity_MembersInjector
    implements MembersInjector<AllergiesListActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  private final Provider<AllergiesListContract.Presenter> presenterProvider;

  public AllergiesListActivity_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<AllergiesListContract.Presenter> presenterProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllergiesListActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<AllergiesListContract.Presenter> presenterProvider) {
    return new AllergiesListActivity_MembersInjector(
        iSettingsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AllergiesListActivity instance) {
    // The base-class field is set first, so BaseActivity's dependency is in place before the
    // subclass's.
    BaseActivity_MembersInjector.injectISettingsRepository(
        instance, iSettingsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private field directly, which only works because this class shares the
   * activity's package.
   */
  public static void injectPresenter(
      AllergiesListActivity instance, AllergiesListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
