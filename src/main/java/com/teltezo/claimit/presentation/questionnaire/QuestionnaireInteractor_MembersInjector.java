/*
 * Sets the repository field on a QuestionnaireInteractor that already exists, taking the value
 * from the provider at the moment of injection.
 */
package com.teltezo.claimit.presentation.questionnaire;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionnaireInteractor_MembersInjector implements MembersInjector<QuestionnaireInteractor> {
  private final Provider<ISettingsRepository> repositoryProvider;

  public QuestionnaireInteractor_MembersInjector(
      Provider<ISettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<QuestionnaireInteractor> create(
      Provider<ISettingsRepository> repositoryProvider) {
    return new QuestionnaireInteractor_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(QuestionnaireInteractor instance) {
    // provider.get() runs on each injection, so the provider's own scoping decides whether
    // interactors share one repository instance.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(QuestionnaireInteractor instance,
      ISettingsRepository repository) {
    // The field is written directly, so it has to stay non-private and visible from this package.
    instance.repository = repository;
  }
}
