/*
 * Fills a DisplayMessageActivity's injected fields for Dagger's MembersInjector. Each dependency
 * is taken from its Provider at the moment injectMembers runs.
 */
package com.teltezo.claimit.presentation.displaymessage;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisplayMessageActivity_MembersInjector implements MembersInjector<DisplayMessageActivity> {
  private final Provider<ISettingsRepository> iSettingsRepositoryProvider;

  private final Provider<DisplayMessageContract.Presenter> presenterProvider;

  public DisplayMessageActivity_MembersInjector(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<DisplayMessageContract.Presenter> presenterProvider) {
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DisplayMessageActivity> create(
      Provider<ISettingsRepository> iSettingsRepositoryProvider,
      Provider<DisplayMessageContract.Presenter> presenterProvider) {
    return new DisplayMessageActivity_MembersInjector(iSettingsRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DisplayMessageActivity instance) {
    // The base class's settings repository is set first, through BaseActivity's injector, and then
    // this class's presenter.
    BaseActivity_MembersInjector.injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DisplayMessageActivity instance,
      DisplayMessageContract.Presenter presenter) {
    // This assigns the package-private presenter field directly, which works because this class
    // shares the activity's package.
    instance.presenter = presenter;
  }
}
