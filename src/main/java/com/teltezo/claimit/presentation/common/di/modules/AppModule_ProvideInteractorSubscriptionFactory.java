/*
 * Builds a SubscriptionBag from the worker and result schedulers, each drawn from its own provider
 * at the moment get() runs, and rejects a null return from the module with a NullPointerException.
 */
package com.teltezo.claimit.presentation.common.di.modules;

import com.teltezo.claimit.domain.abstraction.IResultThread;
import com.teltezo.claimit.domain.abstraction.IWorkerThread;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Not scoped: every get() calls the module again, so each interactor gets its own
 * SubscriptionBag.
 */
public final class AppModule_ProvideInteractorSubscriptionFactory implements Factory<SubscriptionBag> {
  private final AppModule module;

  private final Provider<IWorkerThread> workerThreadProvider;

  private final Provider<IResultThread> resultThreadProvider;

  public AppModule_ProvideInteractorSubscriptionFactory(AppModule module, Provider<IWorkerThread> workerThreadProvider, Provider<IResultThread> resultThreadProvider) {
    this.module = module;
    this.workerThreadProvider = workerThreadProvider;
    this.resultThreadProvider = resultThreadProvider;
  }

  @Override
  public SubscriptionBag get() {
    // The worker provider is called before the result provider, matching the parameter order of
    // the module method.
    return proxyProvideInteractorSubscription(module, workerThreadProvider.get(), resultThreadProvider.get());
  }

  public static AppModule_ProvideInteractorSubscriptionFactory create(AppModule module, Provider<IWorkerThread> workerThreadProvider, Provider<IResultThread> resultThreadProvider) {
    return new AppModule_ProvideInteractorSubscriptionFactory(module, workerThreadProvider, resultThreadProvider);
  }

  /**
   * Static entry for callers that already hold the two schedulers and need no factory instance; it
   * applies the same null check as get().
   */
  public static SubscriptionBag proxyProvideInteractorSubscription(AppModule instance, IWorkerThread workerThread, IResultThread resultThread) {
    return Preconditions.checkNotNull(
        instance.provideInteractorSubscription(workerThread, resultThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
