/*
 * Fills the injected fields of DiaryReminderActivity from two providers. The settings repository
 * is set through BaseActivity's injector before the screen's presenter is assigned. A new get() is
 * made on each provider for every injected instance.
 */
package com.teltezo.claimit.presentation.bladder_reminder.diaryreminder;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiaryReminderActivity_MembersInjector implements MembersInjector<DiaryReminderActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  private final Provider<DiaryReminderContract.Presenter> presenterProvider;

  public DiaryReminderActivity_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<DiaryReminderContract.Presenter> presenterProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DiaryReminderActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<DiaryReminderContract.Presenter> presenterProvider) {
    // Static factory that simply wraps the constructor.
    return new DiaryReminderActivity_MembersInjector(iSettingsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DiaryReminderActivity instance) {
    BaseActivity_MembersInjector.injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DiaryReminderActivity instance,
      DiaryReminderContract.Presenter presenter) {
    // Writes the package-visible presenter field directly.
    instance.presenter = presenter;
  }
}
