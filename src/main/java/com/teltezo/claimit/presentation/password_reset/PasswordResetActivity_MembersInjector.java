/*
 * Dagger members injector for PasswordResetActivity, built by create from two providers.
 * injectMembers calls get on each provider once per injection. It sets the settings repository
 * through BaseActivity's injector first and then the presenter.
 */
package com.teltezo.claimit.presentation.password_reset;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordResetActivity_MembersInjector implements MembersInjector<PasswordResetActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  private final Provider<PasswordResetContract.Presenter> presenterProvider;

  public PasswordResetActivity_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<PasswordResetContract.Presenter> presenterProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PasswordResetActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<PasswordResetContract.Presenter> presenterProvider) {
    return new PasswordResetActivity_MembersInjector(iSettingsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PasswordResetActivity instance) {
    BaseActivity_MembersInjector.injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the activity's presenter field directly, so that field must stay visible within this
   * package.
   */
  public static void injectPresenter(PasswordResetActivity instance,
      PasswordResetContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
