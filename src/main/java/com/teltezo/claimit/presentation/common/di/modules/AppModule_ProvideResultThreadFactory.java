/*
 * Hands Dagger the IResultThread from AppModule.provideResultThread, the binding whose scheduler
 * is the Android main thread. get() keeps nothing between calls and goes through the static proxy,
 * which rejects a null result with a NullPointerException.
 */
package com.teltezo.claimit.presentation.common.di.modules;

import com.teltezo.claimit.domain.abstraction.IResultThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideResultThreadFactory implements Factory<IResultThread> {
  private final AppModule module;

  public AppModule_ProvideResultThreadFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IResultThread get() {
    return proxyProvideResultThread(module);
  }

  public static AppModule_ProvideResultThreadFactory create(AppModule module) {
    return new AppModule_ProvideResultThreadFactory(module);
  }

  public static IResultThread proxyProvideResultThread(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideResultThread(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
