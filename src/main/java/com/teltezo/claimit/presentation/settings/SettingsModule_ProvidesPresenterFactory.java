/*
 * Produces the settings presenter by taking an interactor from the provider and handing it to the
 * module, which pairs it with its view; a null from the module raises an error instead of being
 * returned.
 */
package com.teltezo.claimit.presentation.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidesPresenterFactory implements Factory<SettingsContract.Presenter> {
  private final SettingsModule module;

  private final Provider<SettingsInteractor> interactorProvider;

  public SettingsModule_ProvidesPresenterFactory(SettingsModule module, Provider<SettingsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SettingsContract.Presenter get() {
    // Each get() takes an interactor and asks the module again, and the module creates a new
    // presenter every time.
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModule_ProvidesPresenterFactory create(SettingsModule module,
      Provider<SettingsInteractor> interactorProvider) {
    return new SettingsModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * Static path for a caller that already holds both module and interactor.
   */
  public static SettingsContract.Presenter proxyProvidesPresenter(SettingsModule instance,
      SettingsInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
