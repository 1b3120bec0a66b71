/*
 * Assigns a LoginPassCodeActivity's injectable fields from three providers. injectMembers first
 * applies the BaseActivity injector with the first settings provider. It then sets presenter, then
 * the activity's own iSettingsRepository from the second settings provider, so superclass fields
 * are filled before subclass fields. The static inject methods each set one field from a value
 * that is already resolved.
 */
package com.teltezo.claimit.presentation.login.loginpasscode;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPassCodeActivity_MembersInjector implements MembersInjector<LoginPassCodeActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  private final Provider<LoginPassCodeContract.Presenter> presenterProvider;

  /**
   * Separate from iSettingsRepositoryProvider; unless the binding is scoped, its get() can return
   * a different object from the one handed to the base class.
   */
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider2;

  public LoginPassCodeActivity_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<LoginPassCodeContract.Presenter> presenterProvider,
      Provider<ISettingsRepository> iSettingsRepositoryProvider2) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.iSettingsRepositoryProvider2 = iSettingsRepositoryProvider2;
  }

  public static MembersInjector<LoginPassCodeActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<LoginPassCodeContract.Presenter> presenterProvider,
      Provider<ISettingsRepository> iSettingsRepositoryProvider2) {
    return new LoginPassCodeActivity_MembersInjector(
        iSettingsRepositoryProvider, presenterProvider, iSettingsRepositoryProvider2);
  }

  @Override
  public void injectMembers(LoginPassCodeActivity instance) {
    // Every get() here runs at injection time, so the presenter is built when injectMembers is
    // called, not when this injector is created.
    BaseActivity_MembersInjector.injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectISettingsRepository(instance, iSettingsRepositoryProvider2.get());
  }

  public static void injectPresenter(LoginPassCodeActivity instance, LoginPassCodeContract.Presenter presenter) {
    // Plain field assignment, so presenter must not be private in LoginPassCodeActivity.
    instance.presenter = presenter;
  }

  public static void injectISettingsRepository(
      LoginPassCodeActivity instance, ISettingsRepository iSettingsRepository) {
    instance.iSettingsRepository = iSettingsRepository;
  }
}
