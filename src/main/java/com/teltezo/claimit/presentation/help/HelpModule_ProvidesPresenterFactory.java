/*
 * Supplies the help presenter for Dagger by calling HelpModule.providesPresenter with an
 * interactor from the provider. Both get() and the static proxy turn a null result into a
 * NullPointerException, and each get() call builds a new presenter.
 */
package com.teltezo.claimit.presentation.help;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvidesPresenterFactory implements Factory<HelpContract.Presenter> {
  private final HelpModule module;

  private final Provider<HelpInteractor> interactorProvider;

  public HelpModule_ProvidesPresenterFactory(HelpModule module, Provider<HelpInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HelpContract.Presenter get() {
    return Preconditions.checkNotNull(module.providesPresenter(interactorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HelpModule_ProvidesPresenterFactory create(HelpModule module,
      Provider<HelpInteractor> interactorProvider) {
    return new HelpModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * Takes an interactor directly instead of asking the provider.
   */
  public static HelpContract.Presenter proxyProvidesPresenter(HelpModule instance,
      HelpInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
