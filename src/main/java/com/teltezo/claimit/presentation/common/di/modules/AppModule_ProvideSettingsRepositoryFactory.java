/*
 * Supplies the settings repository: get() pulls the Application from its provider and passes it to
 * AppModule.provideSettingsRepository through the static proxy, which rejects a null result.
 */
package com.teltezo.claimit.presentation.common.di.modules;

import android.app.Application;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsRepositoryFactory implements Factory<ISettingsRepository> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideSettingsRepositoryFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ISettingsRepository get() {
    // The provider is asked for the Application on every get(); this class holds no repository of
    // its own.
    return proxyProvideSettingsRepository(module, applicationProvider.get());
  }

  public static AppModule_ProvideSettingsRepositoryFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideSettingsRepositoryFactory(module, applicationProvider);
  }

  /**
   * Usable without a factory instance when the caller already has both the module and the
   * Application.
   */
  public static ISettingsRepository proxyProvideSettingsRepository(AppModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideSettingsRepository(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
