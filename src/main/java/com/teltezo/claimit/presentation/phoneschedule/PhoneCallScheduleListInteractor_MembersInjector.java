/*
 * Fills the settings repository and network utility fields of an existing
 * PhoneCallScheduleListInteractor: injectMembers draws one value from each stored provider and
 * hands it to the matching static setter, which writes the package-visible field directly. The
 * interactor factory calls the same static setters after construction, so both paths set the same
 * two fields in the same order.
 */
package com.teltezo.claimit.presentation.phoneschedule;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneCallScheduleListInteractor_MembersInjector
    implements MembersInjector<PhoneCallScheduleListInteractor> {
  private final Provider<ISettingsRepository> repositoryProvider;

  private final Provider<NetworkUtil> utilProvider;

  public PhoneCallScheduleListInteractor_MembersInjector(
      Provider<ISettingsRepository> repositoryProvider, Provider<NetworkUtil> utilProvider) {
    this.repositoryProvider = repositoryProvider;
    this.utilProvider = utilProvider;
  }

  public static MembersInjector<PhoneCallScheduleListInteractor> create(
      Provider<ISettingsRepository> repositoryProvider, Provider<NetworkUtil> utilProvider) {
    return new PhoneCallScheduleListInteractor_MembersInjector(repositoryProvider, utilProvider);
  }

  @Override
  public void injectMembers(PhoneCallScheduleListInteractor instance) {
    injectRepository(instance, repositoryProvider.get());
    injectUtil(instance, utilProvider.get());
  }

  /**
   * Writes straight to the field with no null check; calling it again overwrites the earlier
   * value.
   */
  public static void injectRepository(
      PhoneCallScheduleListInteractor instance, ISettingsRepository repository) {
    instance.repository = repository;
  }

  public static void injectUtil(PhoneCallScheduleListInteractor instance, NetworkUtil util) {
    instance.util = util;
  }
}
