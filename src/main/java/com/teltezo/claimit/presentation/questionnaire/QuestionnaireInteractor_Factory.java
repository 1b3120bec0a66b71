/*
 * Dagger factory for QuestionnaireInteractor, which takes the logger, API and subscription bag in
 * its constructor but receives the settings repository as a member afterwards. get() builds the
 * instance, then sets the repository through QuestionnaireInteractor_MembersInjector before
 * handing it out.
 */
package com.teltezo.claimit.presentation.questionnaire;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionnaireInteractor_Factory implements Factory<QuestionnaireInteractor> {
  private final Provider<ILogger> loggerProvider;

  private final Provider<IClaimITApi> claimITApiProvider;

  private final Provider<SubscriptionBag> subscriptionBagProvider;

  /**
   * Not a constructor argument; used only for member injection in get().
   */
  private final Provider<ISettingsRepository> repositoryProvider;

  public QuestionnaireInteractor_Factory(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.claimITApiProvider = claimITApiProvider;
    this.subscriptionBagProvider = subscriptionBagProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QuestionnaireInteractor get() {
    QuestionnaireInteractor instance = new QuestionnaireInteractor(loggerProvider.get(), claimITApiProvider.get(), subscriptionBagProvider.get());
    // Member injection happens after the constructor returns, so the repository is not set during
    // construction.
    QuestionnaireInteractor_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static QuestionnaireInteractor_Factory create(
      Provider<ILogger> loggerProvider,
      Provider<IClaimITApi> claimITApiProvider,
      Provider<SubscriptionBag> subscriptionBagProvider,
      Provider<ISettingsRepository> repositoryProvider) {
    // Wraps the four providers without calling them.
    return new QuestionnaireInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, repositoryProvider);
  }

  public static QuestionnaireInteractor newQuestionnaireInteractor(ILogger logger, IClaimITApi claimITApi,
      SubscriptionBag subscriptionBag) {
    // Builds only the constructor part; the result has no repository until something injects one.
    return new QuestionnaireInteractor(logger, claimITApi, subscriptionBag);
  }
}
