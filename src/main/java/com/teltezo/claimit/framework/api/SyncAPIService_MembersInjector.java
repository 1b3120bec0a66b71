/*
 * Sets the API and settings-repository fields of an existing SyncAPIService from two Dagger
 * providers. create and the constructor only store the providers. The values are fetched in
 * injectMembers, one get per provider on each call, with the API set before the repository. The
 * static setters write the target's fields directly and can be used without providers.
 */
package com.teltezo.claimit.framework.api;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncAPIService_MembersInjector implements MembersInjector<SyncAPIService> {
  /**
   * The field order here is API then repository, the reverse of the StageLogService injector.
   * Mixing up the two create arguments fails to compile, because their types differ.
   */
  private final Provider<IClaimITApi> mIClaimITApiProvider;

  private final Provider<ISettingsRepository> mISettingsRepositoryProvider;

  public SyncAPIService_MembersInjector(Provider<IClaimITApi> mIClaimITApiProvider, Provider<ISettingsRepository> mISettingsRepositoryProvider) {
    this.mIClaimITApiProvider = mIClaimITApiProvider;
    this.mISettingsRepositoryProvider = mISettingsRepositoryProvider;
  }

  public static MembersInjector<SyncAPIService> create(Provider<IClaimITApi> mIClaimITApiProvider, Provider<ISettingsRepository> mISettingsRepositoryProvider) {
    return new SyncAPIService_MembersInjector(mIClaimITApiProvider, mISettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(SyncAPIService instance) {
    // Each injectMembers call runs get again, so injecting the same instance twice may replace
    // both fields with new values.
    injectMIClaimITApi(instance, mIClaimITApiProvider.get());
    injectMISettingsRepository(instance, mISettingsRepositoryProvider.get());
  }

  /**
   * A plain field write: mIClaimITApi must be visible in this package and not final. The setter
   * does not test the value, so a null passes through.
   */
  public static void injectMIClaimITApi(SyncAPIService instance, IClaimITApi mIClaimITApi) {
    instance.mIClaimITApi = mIClaimITApi;
  }

  /**
   * As with the API field, mISettingsRepository is overwritten on every call, with no check.
   */
  public static void injectMISettingsRepository(SyncAPIService instance, ISettingsRepository mISettingsRepository) {
    instance.mISettingsRepository = mISettingsRepository;
  }
}
