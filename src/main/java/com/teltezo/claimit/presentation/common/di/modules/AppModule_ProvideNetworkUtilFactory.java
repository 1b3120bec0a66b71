/*
 * Hands Dagger the NetworkUtil from AppModule.provideNetworkUtil. get() keeps nothing between
 * calls and delegates to the static proxy, which calls the module method and throws a
 * NullPointerException with the quoted message on a null result.
 */
package com.teltezo.claimit.presentation.common.di.modules;

import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNetworkUtilFactory implements Factory<NetworkUtil> {
  private final AppModule module;

  public AppModule_ProvideNetworkUtilFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NetworkUtil get() {
    return proxyProvideNetworkUtil(module);
  }

  public static AppModule_ProvideNetworkUtilFactory create(AppModule module) {
    return new AppModule_ProvideNetworkUtilFactory(module);
  }

  public static NetworkUtil proxyProvideNetworkUtil(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNetworkUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
