/*
 * Fills HelpActivity's injected fields. injectMembers sets the settings repository through
 * BaseActivity's injector and then the presenter, and it pulls a value from each provider on every
 * call. The static create method and the constructor take the same two providers.
 */
package com.teltezo.claimit.presentation.help;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  private final Provider<HelpContract.Presenter> presenterProvider;

  public HelpActivity_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<HelpContract.Presenter> presenterProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HelpActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<HelpContract.Presenter> presenterProvider) {
    return new HelpActivity_MembersInjector(iSettingsRepositoryProvider, presenterProvider);
  }

  /**
   * Repository first, then presenter; each provider's get runs once per call.
   */
  @Override
  public void injectMembers(HelpActivity instance) {
    BaseActivity_MembersInjector.injectISettingsRepository(
        instance, iSettingsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field write, so HelpActivity.presenter must be visible within this package.
   */
  public static void injectPresenter(HelpActivity instance, HelpContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
