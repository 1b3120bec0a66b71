/*
 * Dagger members injector that sets the appSettings field of a ClaimItApiInteractor from a
 * provider.
 */
package com.teltezo.claimit.framework.api;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClaimItApiInteractor_MembersInjector implements MembersInjector<ClaimItApiInteractor> {
  private final Provider<ISettingsRepository> appSettingsProvider;

  public ClaimItApiInteractor_MembersInjector(Provider<ISettingsRepository> appSettingsProvider) {
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<ClaimItApiInteractor> create(Provider<ISettingsRepository> appSettingsProvider) {
    return new ClaimItApiInteractor_MembersInjector(appSettingsProvider);
  }

  @Override
  public void injectMembers(ClaimItApiInteractor instance) {
    // provider.get() runs again on each injection, so whether instances share one settings object
    // depends on how the provider is bound.
    injectAppSettings(instance, appSettingsProvider.get());
  }

  public static void injectAppSettings(ClaimItApiInteractor instance, ISettingsRepository appSettings) {
    // Writes the field directly, so appSettings must be visible to this package.
    instance.appSettings = appSettings;
  }
}
