/*
 * Fills the repository field of a RestWhoApiClient. injectMembers takes a value from the provider
 * and passes it to the static injectRepository, which writes the package-visible field directly.
 */
package com.teltezo.claimit.framework.api.whoapi;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestWhoApiClient_MembersInjector implements MembersInjector<RestWhoApiClient> {
  private final Provider<ISettingsRepository> repositoryProvider;

  public RestWhoApiClient_MembersInjector(Provider<ISettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RestWhoApiClient> create(Provider<ISettingsRepository> repositoryProvider) {
    return new RestWhoApiClient_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(RestWhoApiClient instance) {
    // The provider is asked again on each injection, so each instance gets whatever it supplies at
    // that moment.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(RestWhoApiClient instance, ISettingsRepository repository) {
    instance.repository = repository;
  }
}
