/*
 * Fills the two injected fields of an already built StageLogService with values taken from Dagger
 * providers. The constructor and create only keep the providers and fetch nothing. Each
 * injectMembers call asks every provider for a value, so what arrives depends on how each provider
 * is bound. The repository is set first, then the API.
 */
package com.teltezo.claimit.framework.api;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StageLogService_MembersInjector implements MembersInjector<StageLogService> {
  private final Provider<ISettingsRepository> repositoryProvider;

  private final Provider<IClaimITApi> iClaimITApiProvider;

  public StageLogService_MembersInjector(Provider<ISettingsRepository> repositoryProvider, Provider<IClaimITApi> iClaimITApiProvider) {
    this.repositoryProvider = repositoryProvider;
    this.iClaimITApiProvider = iClaimITApiProvider;
  }

  public static MembersInjector<StageLogService> create(Provider<ISettingsRepository> repositoryProvider, Provider<IClaimITApi> iClaimITApiProvider) {
    return new StageLogService_MembersInjector(repositoryProvider, iClaimITApiProvider);
  }

  @Override
  public void injectMembers(StageLogService instance) {
    // The two fields are independent, so this order matters only if a provider's get has side
    // effects.
    injectRepository(instance, repositoryProvider.get());
    injectIClaimITApi(instance, iClaimITApiProvider.get());
  }

  /**
   * The static setters can also be called on their own, with a value in hand and no provider. They
   * write the field directly, so StageLogService must keep repository non-private and non-final.
   */
  public static void injectRepository(StageLogService instance, ISettingsRepository repository) {
    instance.repository = repository;
  }

  /**
   * This assignment needs iClaimITApi to stay reachable from this package and non-final.
   */
  public static void injectIClaimITApi(StageLogService instance, IClaimITApi iClaimITApi) {
    instance.iClaimITApi = iClaimITApi;
  }
}
