/*
 * Dagger members injector for ConsentSignActivity. It holds one provider for the base activity's
 * settings repository and one for the presenter. injectMembers sets the base field first through
 * BaseActivity's injector, then writes the presenter field.
 */
package com.teltezo.claimit.presentation.consent;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsentSignActivity_MembersInjector implements MembersInjector<ConsentSignActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  private final Provider<ConsentSignContract.Presenter> presenterProvider;

  public ConsentSignActivity_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<ConsentSignContract.Presenter> presenterProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConsentSignActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<ConsentSignContract.Presenter> presenterProvider) {
    return new ConsentSignActivity_MembersInjector(iSettingsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ConsentSignActivity instance) {
    BaseActivity_MembersInjector.injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which is why presenter in ConsentSignActivity is package-visible
   * rather than private.
   */
  public static void injectPresenter(ConsentSignActivity instance,
      ConsentSignContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
