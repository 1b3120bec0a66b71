/*
 * Turns the module's providesPresenter into a Factory. get() draws one interactor, hands it to the
 * module held since construction, and rejects a null result. Because PendingDocumentModule
 * constructs a new presenter on each call, every get() yields a separate presenter bound to the
 * same activity.
 */
package com.teltezo.claimit.presentation.sign_ecrf.signdoc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module's providesPresenter with an interactor taken from its provider.
 */
public final class PendingDocumentModule_ProvidesPresenterFactory implements Factory<PendingDocumentContract.Presenter> {
  private final PendingDocumentModule module;

  private final Provider<PendingDocumentInteractor> interactorProvider;

  public PendingDocumentModule_ProvidesPresenterFactory(PendingDocumentModule module,
      Provider<PendingDocumentInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PendingDocumentContract.Presenter get() {
    return proxyProvidesPresenter(module, interactorProvider.get());
  }

  public static PendingDocumentModule_ProvidesPresenterFactory create(PendingDocumentModule module,
      Provider<PendingDocumentInteractor> interactorProvider) {
    return new PendingDocumentModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static PendingDocumentContract.Presenter proxyProvidesPresenter(PendingDocumentModule instance,
      PendingDocumentInteractor interactor) {
    // checkNotNull throws a NullPointerException with this message if providesPresenter ever
    // returns null, since the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
