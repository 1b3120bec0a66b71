/*
 * Produces the display-message presenter by delegating to DisplayMessageModule.providesPresenter.
 * get takes a fresh value from the interactor provider on each call and routes it through
 * proxyProvidesPresenter. That method throws a NullPointerException carrying the stated message if
 * the module returns null.
 */
package com.teltezo.claimit.presentation.displaymessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module's providesPresenter with an interactor taken from its provider.
 */
public final class DisplayMessageModule_ProvidesPresenterFactory implements Factory<DisplayMessageContract.Presenter> {
  private final DisplayMessageModule module;

  private final Provider<DisplayMessageInteractor> interactorProvider;

  public DisplayMessageModule_ProvidesPresenterFactory(DisplayMessageModule module,
      Provider<DisplayMessageInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DisplayMessageContract.Presenter get() {
    return proxyProvidesPresenter(module, interactorProvider.get());
  }

  public static DisplayMessageModule_ProvidesPresenterFactory create(DisplayMessageModule module,
      Provider<DisplayMessageInteractor> interactorProvider) {
    return new DisplayMessageModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static DisplayMessageContract.Presenter proxyProvidesPresenter(DisplayMessageModule instance,
      DisplayMessageInteractor interactor) {
    // The module method is not marked nullable, so a null presenter fails here instead of reaching
    // the injected field.
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
