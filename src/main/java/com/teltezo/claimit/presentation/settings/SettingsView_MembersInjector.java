/*
 * Assigns the settings presenter into a view's field, taking it from the provider at each
 * injection.
 */
package com.teltezo.claimit.presentation.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsView_MembersInjector implements MembersInjector<SettingsView> {
  private final Provider<SettingsContract.Presenter> presenterProvider;

  public SettingsView_MembersInjector(Provider<SettingsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsView> create(Provider<SettingsContract.Presenter> presenterProvider) {
    return new SettingsView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsView instance, SettingsContract.Presenter presenter) {
    // Written directly, so the field has to stay non-private and visible from this package.
    instance.presenter = presenter;
  }
}
