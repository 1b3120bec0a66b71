/*
 * Fills the annotated fields of QuestionnaireActivity: the settings repository through the base
 * activity's injector, then the presenter, each taken from its provider on every injectMembers
 * call.
 */
package com.teltezo.claimit.presentation.questionnaire;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionnaireActivity_MembersInjector implements MembersInjector<QuestionnaireActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  private final Provider<QuestionnaireContract.Presenter> presenterProvider;

  public QuestionnaireActivity_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<QuestionnaireContract.Presenter> presenterProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuestionnaireActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<QuestionnaireContract.Presenter> presenterProvider) {
    return new QuestionnaireActivity_MembersInjector(iSettingsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(QuestionnaireActivity instance) {
    // Base class fields are set before the subclass's presenter.
    BaseActivity_MembersInjector.injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes Object and casts, so a value that is not a QuestionnaireContract.Presenter fails with
   * ClassCastException.
   */
  public static void injectPresenter(QuestionnaireActivity instance, Object presenter) {
    instance.presenter = (QuestionnaireContract.Presenter) presenter;
  }
}
