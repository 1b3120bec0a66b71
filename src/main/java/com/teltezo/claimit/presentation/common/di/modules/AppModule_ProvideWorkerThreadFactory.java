/*
 * Hands Dagger the IWorkerThread from AppModule.provideWorkerThread, the binding backed by the
 * RxJava io scheduler. get() keeps nothing between calls and goes through the static proxy, which
 * rejects a null result with a NullPointerException.
 */
package com.teltezo.claimit.presentation.common.di.modules;

import com.teltezo.claimit.domain.abstraction.IWorkerThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWorkerThreadFactory implements Factory<IWorkerThread> {
  private final AppModule module;

  public AppModule_ProvideWorkerThreadFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IWorkerThread get() {
    return proxyProvideWorkerThread(module);
  }

  public static AppModule_ProvideWorkerThreadFactory create(AppModule module) {
    return new AppModule_ProvideWorkerThreadFactory(module);
  }

  public static IWorkerThread proxyProvideWorkerThread(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWorkerThread(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
