/*
 * Turns the module's presenter method into a provider. Each get() fetches an interactor from its
 * provider, asks the module for a presenter, and rejects a null result with a NullPointerException
 * carrying the given message. The static proxy applies the same null check for a caller that
 * already holds an interactor.
 */
package com.teltezo.claimit.presentation.bladder_reminder.diaryreminder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiaryReminderModule_ProvidesPresenterFactory implements Factory<DiaryReminderContract.Presenter> {
  private final DiaryReminderModule module;

  private final Provider<DiaryReminderInteractor> interactorProvider;

  public DiaryReminderModule_ProvidesPresenterFactory(DiaryReminderModule module,
      Provider<DiaryReminderInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DiaryReminderContract.Presenter get() {
    // Because providesPresenter builds a new DiaryReminderPresenter on each call, every get()
    // returns a separate presenter bound to the module's activity.
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DiaryReminderModule_ProvidesPresenterFactory create(DiaryReminderModule module,
                                                                    Provider<DiaryReminderInteractor> interactorProvider) {
    return new DiaryReminderModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static DiaryReminderContract.Presenter proxyProvidesPresenter(DiaryReminderModule instance,
                                                                       DiaryReminderInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
