/*
 * Sets the interactor's repository field after the object already exists. injectMembers takes the
 * value from its held provider, while the static injectRepository takes a ready value and is also
 * what the factory calls.
 */
package com.teltezo.claimit.presentation.bladder_reminder.diaryreminder;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiaryReminderInteractor_MembersInjector implements MembersInjector<DiaryReminderInteractor> {
  private final Provider<ISettingsRepository> repositoryProvider;

  public DiaryReminderInteractor_MembersInjector(
      Provider<ISettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DiaryReminderInteractor> create(
      Provider<ISettingsRepository> repositoryProvider) {
    return new DiaryReminderInteractor_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DiaryReminderInteractor instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(DiaryReminderInteractor instance,
      ISettingsRepository repository) {
    // Writes the field directly, so the field has to stay visible to this package; any earlier
    // value is overwritten.
    instance.repository = repository;
  }
}
