/*
 * Dagger factory for the IClaimITApi binding: get pulls a Retrofit from its provider and asks the
 * module to create the API proxy.
 */
package com.teltezo.claimit.framework.api;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ClaimItApiModule_ProvideClaimItApiFactory implements Factory<IClaimITApi> {
  private final ClaimItApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ClaimItApiModule_ProvideClaimItApiFactory(ClaimItApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IClaimITApi get() {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(module.provideClaimItApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClaimItApiModule_ProvideClaimItApiFactory create(ClaimItApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ClaimItApiModule_ProvideClaimItApiFactory(module, retrofitProvider);
  }

  /**
   * Same call without a provider, for code that already holds the module and a Retrofit.
   */
  public static IClaimITApi proxyProvideClaimItApi(ClaimItApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideClaimItApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
