/*
 * Fills MainActivity's injected fields. injectMembers sets the settings repository declared on
 * BaseActivity through that class's injector, then the presenter, taking a value from each
 * provider on every call.
 */
package com.teltezo.claimit.presentation.main;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  private final Provider<MainContract.Presenter> presenterProvider;

  public MainActivity_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<MainContract.Presenter> presenterProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<MainContract.Presenter> presenterProvider) {
    return new MainActivity_MembersInjector(iSettingsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The superclass field is set first, then this class's own field.
    BaseActivity_MembersInjector.injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private presenter field directly; it is static so factories can call it
   * without an injector instance.
   */
  public static void injectPresenter(MainActivity instance, MainContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
