/*
 * Hands Dagger the RxBus from AppModule.provideRxBus. get() delegates to the static proxy, which
 * calls the module and throws a NullPointerException carrying the quoted message if it gets null
 * back.
 */
package com.teltezo.claimit.presentation.common.di.modules;

import com.teltezo.claimit.presentation.common.bus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRxBusFactory implements Factory<RxBus> {
  private final AppModule module;

  public AppModule_ProvideRxBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    return proxyProvideRxBus(module);
  }

  public static AppModule_ProvideRxBusFactory create(AppModule module) {
    return new AppModule_ProvideRxBusFactory(module);
  }

  public static RxBus proxyProvideRxBus(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
