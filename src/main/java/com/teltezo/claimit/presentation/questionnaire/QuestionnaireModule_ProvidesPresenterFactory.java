/*
 * Builds the questionnaire presenter by taking an interactor from the provider and handing it to
 * the module, which pairs it with the activity it holds. A null from the module is turned into an
 * error with the message below instead of being returned.
 */
package com.teltezo.claimit.presentation.questionnaire;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionnaireModule_ProvidesPresenterFactory implements Factory<QuestionnaireContract.Presenter> {
  private final QuestionnaireModule module;

  private final Provider<QuestionnaireInteractor> interactorProvider;

  public QuestionnaireModule_ProvidesPresenterFactory(QuestionnaireModule module,
      Provider<QuestionnaireInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public QuestionnaireContract.Presenter get() {
    // Each get() fetches an interactor and calls the module again, and the module builds a new
    // presenter each time, so callers get a new presenter per call.
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuestionnaireModule_ProvidesPresenterFactory create(QuestionnaireModule module,
      Provider<QuestionnaireInteractor> interactorProvider) {
    return new QuestionnaireModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * Static path for a caller that already holds both module and interactor; it skips the provider
   * and keeps the same null check.
   */
  public static QuestionnaireContract.Presenter proxyProvidesPresenter(QuestionnaireModule instance,
      QuestionnaireInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
