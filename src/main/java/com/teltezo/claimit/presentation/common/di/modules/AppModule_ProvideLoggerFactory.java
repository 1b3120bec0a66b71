/*
 * Hands Dagger the ILogger from AppModule.provideLogger. get() simply delegates to the static
 * proxy, which calls the module and throws a NullPointerException with the quoted message if the
 * module returns null.
 */
package com.teltezo.claimit.presentation.common.di.modules;

import com.teltezo.claimit.domain.abstraction.ILogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLoggerFactory implements Factory<ILogger> {
  private final AppModule module;

  public AppModule_ProvideLoggerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ILogger get() {
    return proxyProvideLogger(module);
  }

  public static AppModule_ProvideLoggerFactory create(AppModule module) {
    return new AppModule_ProvideLoggerFactory(module);
  }

  public static ILogger proxyProvideLogger(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
