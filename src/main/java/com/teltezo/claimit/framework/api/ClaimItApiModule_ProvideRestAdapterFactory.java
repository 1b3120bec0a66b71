/*
 * Dagger factory for Retrofit. It resolves the OkHttpClient through its provider, passes it to the
 * module's provideRestAdapter and returns the result, failing with a NullPointerException if that
 * is null.
 */
package com.teltezo.claimit.framework.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ClaimItApiModule_ProvideRestAdapterFactory implements Factory<Retrofit> {
  private final ClaimItApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ClaimItApiModule_ProvideRestAdapterFactory(ClaimItApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client provider is asked on every get, and nothing is cached here.
    return Preconditions.checkNotNull(module.provideRestAdapter(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClaimItApiModule_ProvideRestAdapterFactory create(ClaimItApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ClaimItApiModule_ProvideRestAdapterFactory(module, okHttpClientProvider);
  }

  /**
   * Lets callers supply the module and client directly, bypassing the provider.
   */
  public static Retrofit proxyProvideRestAdapter(ClaimItApiModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideRestAdapter(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
