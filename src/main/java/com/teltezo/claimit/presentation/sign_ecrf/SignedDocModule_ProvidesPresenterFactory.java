/*
 * Dagger factory for the signed-documents presenter. Nothing here stores the result, so each get()
 * pulls a fresh interactor and builds a new presenter. create() and the static proxy let component
 * code either build this factory or call the module directly with an interactor it already holds.
 */
package com.teltezo.claimit.presentation.sign_ecrf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module's providesPresenter with an interactor taken from its provider.
 */
public final class SignedDocModule_ProvidesPresenterFactory implements Factory<SignedDocContract.Presenter> {
  private final SignedDocModule module;

  private final Provider<SignedDocInteractor> interactorProvider;

  public SignedDocModule_ProvidesPresenterFactory(SignedDocModule module,
      Provider<SignedDocInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SignedDocContract.Presenter get() {
    return proxyProvidesPresenter(module, interactorProvider.get());
  }

  public static SignedDocModule_ProvidesPresenterFactory create(SignedDocModule module,
      Provider<SignedDocInteractor> interactorProvider) {
    return new SignedDocModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static SignedDocContract.Presenter proxyProvidesPresenter(SignedDocModule instance,
      SignedDocInteractor interactor) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a bad binding fails at injection time instead of later inside the view.
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
