/*
 * Each get() yields a consent-sign presenter tied to the module's single activity and to a newly
 * requested interactor; a null presenter from the module throws a NullPointerException.
 */
package com.teltezo.claimit.presentation.consent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module's providesPresenter with an interactor taken from its provider.
 */
public final class ConsentSignModule_ProvidesPresenterFactory implements Factory<ConsentSignContract.Presenter> {
  private final ConsentSignModule module;

  private final Provider<ConsentSignInteracor> interactorProvider;

  public ConsentSignModule_ProvidesPresenterFactory(ConsentSignModule module,
      Provider<ConsentSignInteracor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ConsentSignContract.Presenter get() {
    // A new interactor is requested for each presenter, and the factory keeps neither the
    // interactor nor the presenter.
    return proxyProvidesPresenter(module, interactorProvider.get());
  }

  public static ConsentSignModule_ProvidesPresenterFactory create(ConsentSignModule module,
      Provider<ConsentSignInteracor> interactorProvider) {
    return new ConsentSignModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  /**
   * Static path for callers that already hold an interactor; it applies the same null check as
   * get().
   */
  public static ConsentSignContract.Presenter proxyProvidesPresenter(ConsentSignModule instance,
      ConsentSignInteracor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
