/*
 * Fills the repository field of an existing HealthCompliantAddInteractor. injectMembers fetches a
 * new value from the provider on each call. The static injectRepository takes the value directly
 * and is the path the interactor factory uses after construction.
 */
package com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthCompliantAddInteractor_MembersInjector implements MembersInjector<HealthCompliantAddInteractor> {
  private final Provider<ISettingsRepository> repositoryProvider;

  public HealthCompliantAddInteractor_MembersInjector(
      Provider<ISettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HealthCompliantAddInteractor> create(
      Provider<ISettingsRepository> repositoryProvider) {
    return new HealthCompliantAddInteractor_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(HealthCompliantAddInteractor instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(HealthCompliantAddInteractor instance,
      ISettingsRepository repository) {
    // A plain field write, which works because the field is package-visible and both classes share
    // this package.
    instance.repository = repository;
  }
}
