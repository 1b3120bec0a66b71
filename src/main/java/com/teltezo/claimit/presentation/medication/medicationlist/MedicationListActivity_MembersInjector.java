/*
 * Fills the two injected fields of a MedicationListActivity: the settings repository and the
 * presenter. Each provider's get is called once per injectMembers call, and the result is written
 * into the activity.
 */
package com.teltezo.claimit.presentation.medication.medicationlist;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedicationListActivity_MembersInjector implements MembersInjector<MedicationListActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  private final Provider<MedicationListContract.Presenter> presenterProvider;

  public MedicationListActivity_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<MedicationListContract.Presenter> presenterProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MedicationListActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<MedicationListContract.Presenter> presenterProvider) {
    return new MedicationListActivity_MembersInjector(iSettingsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MedicationListActivity instance) {
    // The settings repository is set through the base-activity helper. Only the presenter is
    // assigned by this class.
    BaseActivity_MembersInjector.injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter can be set on an activity without building an injector. It writes the
   * package-visible field directly and does no null check.
   */
  public static void injectPresenter(
      MedicationListActivity instance, MedicationListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
