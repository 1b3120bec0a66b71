/*
 * Lets Dagger ask AppModule for its Application: get() goes through proxyGetApplication, which
 * calls the module method and throws a NullPointerException carrying the quoted message if that
 * method returned null.
 */
package com.teltezo.claimit.presentation.common.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_GetApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return proxyGetApplication(module);
  }

  public static AppModule_GetApplicationFactory create(AppModule module) {
    return new AppModule_GetApplicationFactory(module);
  }

  public static Application proxyGetApplication(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
