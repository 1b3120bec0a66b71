/*
 * Builds the assets repository by taking the Application from its provider and passing it to
 * AppModule.provideAssetsRepository; the result is checked for null before it is returned.
 */
package com.teltezo.claimit.presentation.common.di.modules;

import android.app.Application;

import com.teltezo.claimit.domain.abstraction.IAssetsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAssetsRepositoryFactory implements Factory<IAssetsRepository> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAssetsRepositoryFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IAssetsRepository get() {
    // The Application is fetched from the provider on each get(), and get() keeps no copy of the
    // repository it returns.
    return proxyProvideAssetsRepository(module, applicationProvider.get());
  }

  public static AppModule_ProvideAssetsRepositoryFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideAssetsRepositoryFactory(module, applicationProvider);
  }

  public static IAssetsRepository proxyProvideAssetsRepository(AppModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideAssetsRepository(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
