/*
 * Fills LoginActivity's injected fields from providers. injectMembers first sets the settings
 * repository field that BaseActivity declares, then this class's presenter, then the activity's
 * own iSettingsRepository field from a second provider; the activity declares a field with the
 * same name and type as its superclass, so both must be filled. The static inject methods write
 * the package-visible fields directly and can be used without providers.
 */
package com.teltezo.claimit.presentation.login;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  private final Provider<LoginContract.Presenter> presenterProvider;

  private final Provider<ISettingsRepository> iSettingsRepositoryProvider2;

  public LoginActivity_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<LoginContract.Presenter> presenterProvider,
      Provider<ISettingsRepository> iSettingsRepositoryProvider2) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.iSettingsRepositoryProvider2 = iSettingsRepositoryProvider2;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<LoginContract.Presenter> presenterProvider,
      Provider<ISettingsRepository> iSettingsRepositoryProvider2) {
    return new LoginActivity_MembersInjector(
        iSettingsRepositoryProvider, presenterProvider, iSettingsRepositoryProvider2);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    BaseActivity_MembersInjector.injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // Each repository provider is asked separately, so the two fields hold the same object only if
    // both providers return it.
    injectISettingsRepository(instance, iSettingsRepositoryProvider2.get());
  }

  public static void injectPresenter(LoginActivity instance, LoginContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectISettingsRepository(
      LoginActivity instance, ISettingsRepository iSettingsRepository) {
    instance.iSettingsRepository = iSettingsRepository;
  }
}
