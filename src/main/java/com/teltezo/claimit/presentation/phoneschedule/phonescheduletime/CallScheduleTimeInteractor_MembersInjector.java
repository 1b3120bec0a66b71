/*
 * Assigns the repository and util fields of an interactor that is already built. It does this
 * either from its two providers through injectMembers, or directly through the static helpers that
 * the interactor factory calls after construction.
 */
package com.teltezo.claimit.presentation.phoneschedule.phonescheduletime;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallScheduleTimeInteractor_MembersInjector implements MembersInjector<CallScheduleTimeInteractor> {
  private final Provider<ISettingsRepository> repositoryProvider;

  private final Provider<NetworkUtil> utilProvider;

  public CallScheduleTimeInteractor_MembersInjector(
      Provider<ISettingsRepository> repositoryProvider, Provider<NetworkUtil> utilProvider) {
    this.repositoryProvider = repositoryProvider;
    this.utilProvider = utilProvider;
  }

  public static MembersInjector<CallScheduleTimeInteractor> create(
      Provider<ISettingsRepository> repositoryProvider, Provider<NetworkUtil> utilProvider) {
    return new CallScheduleTimeInteractor_MembersInjector(repositoryProvider, utilProvider);
  }

  @Override
  public void injectMembers(CallScheduleTimeInteractor instance) {
    // Each call asks both providers again, so repeated injection may replace the fields with
    // different objects.
    injectRepository(instance, repositoryProvider.get());
    injectUtil(instance, utilProvider.get());
  }

  // Accepts Object and casts it, so passing anything other than a CallScheduleTimeInteractor
  // throws ClassCastException. The field must stay non-private for this assignment to compile.
  public static void injectRepository(Object instance,
      ISettingsRepository repository) {
    ((CallScheduleTimeInteractor) instance).repository = repository;
  }

  public static void injectUtil(Object instance, NetworkUtil util) {
    ((CallScheduleTimeInteractor) instance).util = util;
  }
}
