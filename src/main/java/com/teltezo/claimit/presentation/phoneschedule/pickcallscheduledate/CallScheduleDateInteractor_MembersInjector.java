/*
 * Sets the two @Inject fields of CallScheduleDateInteractor, util and repository, from providers.
 * It does this either through injectMembers on an existing instance or through the static helpers
 * that the factory calls right after construction.
 */
package com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallScheduleDateInteractor_MembersInjector
    implements MembersInjector<CallScheduleDateInteractor> {
  private final Provider<NetworkUtil> utilProvider;

  private final Provider<ISettingsRepository> repositoryProvider;

  public CallScheduleDateInteractor_MembersInjector(
      Provider<NetworkUtil> utilProvider, Provider<ISettingsRepository> repositoryProvider) {
    this.utilProvider = utilProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CallScheduleDateInteractor> create(
      Provider<NetworkUtil> utilProvider, Provider<ISettingsRepository> repositoryProvider) {
    return new CallScheduleDateInteractor_MembersInjector(utilProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(CallScheduleDateInteractor instance) {
    injectUtil(instance, utilProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Takes Object and casts it, so anything other than a CallScheduleDateInteractor fails with
   * ClassCastException; the package-private field is writable because this class shares its
   * package.
   */
  public static void injectUtil(Object instance, NetworkUtil util) {
    ((CallScheduleDateInteractor) instance).util = util;
  }

  public static void injectRepository(
      Object instance, ISettingsRepository repository) {
    ((CallScheduleDateInteractor) instance).repository = repository;
  }
}
