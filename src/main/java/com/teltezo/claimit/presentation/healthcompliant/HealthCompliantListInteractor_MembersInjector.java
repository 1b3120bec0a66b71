/*
 * Sets the repository field of a HealthCompliantListInteractor that already exists. injectMembers
 * reads a new value from the provider on each call, while the static injectRepository takes the
 * value directly and is the path the interactor factory uses right after construction.
 */
package com.teltezo.claimit.presentation.healthcompliant;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthCompliantListInteractor_MembersInjector implements MembersInjector<HealthCompliantListInteractor> {
  private final Provider<ISettingsRepository> repositoryProvider;

  public HealthCompliantListInteractor_MembersInjector(
      Provider<ISettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HealthCompliantListInteractor> create(
      Provider<ISettingsRepository> repositoryProvider) {
    return new HealthCompliantListInteractor_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(HealthCompliantListInteractor instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(HealthCompliantListInteractor instance,
      ISettingsRepository repository) {
    // A plain field write from another class, which works only because the field is not private
    // and both classes share this package.
    instance.repository = repository;
  }
}
