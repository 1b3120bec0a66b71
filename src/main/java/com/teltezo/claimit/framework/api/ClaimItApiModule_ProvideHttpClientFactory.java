/*
 * Dagger factory that obtains the OkHttpClient from ClaimItApiModule, rejecting a null result.
 */
package com.teltezo.claimit.framework.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ClaimItApiModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final ClaimItApiModule module;

  public ClaimItApiModule_ProvideHttpClientFactory(ClaimItApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // get builds a new client on each call; the factory itself caches nothing.
    return Preconditions.checkNotNull(module.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClaimItApiModule_ProvideHttpClientFactory create(ClaimItApiModule module) {
    return new ClaimItApiModule_ProvideHttpClientFactory(module);
  }

  /**
   * Static variant that takes the module directly and applies the same null check.
   */
  public static OkHttpClient proxyProvideHttpClient(ClaimItApiModule instance) {
    return Preconditions.checkNotNull(instance.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
