/*
 * Sets the repository field of an existing AllergiesListInteractor. The value comes either from
 * the stored provider through injectMembers, or from a given value through the static
 * injectRepository, which the interactor factory also calls.
 */
package com.teltezo.claimit.presentation.medication.allergies.allergieslist;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllergiesListInteractor_MembersInjector implements MembersInjector<AllergiesListInteractor> {
  private final Provider<ISettingsRepository> repositoryProvider;

  public AllergiesListInteractor_MembersInjector(
      Provider<ISettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AllergiesListInteractor> create(
      Provider<ISettingsRepository> repositoryProvider) {
    return new AllergiesListInteractor_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AllergiesListInteractor instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(AllergiesListInteractor instance,
      ISettingsRepository repository) {
    // Direct assignment, so repository must be non-private and reachable from this package.
    instance.repository = repository;
  }
}
