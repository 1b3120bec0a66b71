/*
 * Dagger members injector for TrainingMediaListActivity. injectMembers takes a settings repository
 * and a presenter from their providers and writes them into the activity's fields. The base-class
 * field is set first through BaseActivity's injector, and then the presenter through
 * injectPresenter.
 */
package com.teltezo.claimit.presentation.participatetrainingmodule;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingMediaListActivity_MembersInjector implements MembersInjector<TrainingMediaListActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  private final Provider<TrainingMediaListContract.Presenter> presenterProvider;

  public TrainingMediaListActivity_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<TrainingMediaListContract.Presenter> presenterProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrainingMediaListActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<TrainingMediaListContract.Presenter> presenterProvider) {
    return new TrainingMediaListActivity_MembersInjector(iSettingsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TrainingMediaListActivity instance) {
    BaseActivity_MembersInjector.injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the presenter field directly, which is why that field in the activity is
   * package-visible and not private.
   */
  public static void injectPresenter(TrainingMediaListActivity instance,
      TrainingMediaListContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
