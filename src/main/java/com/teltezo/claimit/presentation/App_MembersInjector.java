/*
 * Fills App's injected settings repository: injectMembers asks the provider for a value and hands
 * it to the static setter, which writes the package-private field directly, so this class must
 * stay in App's package.
 */
package com.teltezo.claimit.presentation;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  public App_MembersInjector(Provider<ISettingsRepository> iSettingsRepositoryProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
  }

  public static MembersInjector<App> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider) {
    return new App_MembersInjector(iSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each call does a fresh get(); whether that returns a shared instance depends on the
    // provider's binding.
    injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
  }

  public static void injectISettingsRepository(App instance,
      ISettingsRepository iSettingsRepository) {
    instance.iSettingsRepository = iSettingsRepository;
  }
}
