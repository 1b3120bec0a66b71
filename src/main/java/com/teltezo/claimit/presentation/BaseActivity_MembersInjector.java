/*
 * Fills BaseActivity's iSettingsRepository field: injectMembers pulls one value from the provider,
 * and the static setter assigns it straight to the package-private field, so this class must stay
 * in the activity's package.
 */
package com.teltezo.claimit.presentation;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  public BaseActivity_MembersInjector(Provider<ISettingsRepository> iSettingsRepositoryProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider) {
    return new BaseActivity_MembersInjector(iSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; there is no null check, and a null
   * repository is stored as is.
   */
  public static void injectISettingsRepository(BaseActivity instance,
      ISettingsRepository iSettingsRepository) {
    instance.iSettingsRepository = iSettingsRepository;
  }
}
