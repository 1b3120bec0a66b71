/*
 * Produces the document-sign presenter through DocumentSignModule.providesPresenter. get takes a
 * new interactor from its provider on every call and passes it to proxyProvidesPresenter. That
 * method calls the module and throws a NullPointerException with the given message if the module
 * returns null.
 */
package com.teltezo.claimit.presentation.documentsign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module's providesPresenter with an interactor taken from its provider.
 */
public final class DocumentSignModule_ProvidesPresenterFactory implements Factory<DocumentSignContract.Presenter> {
  private final DocumentSignModule module;

  private final Provider<DocumentSignInteractor> interactorProvider;

  public DocumentSignModule_ProvidesPresenterFactory(DocumentSignModule module,
      Provider<DocumentSignInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DocumentSignContract.Presenter get() {
    return proxyProvidesPresenter(module, interactorProvider.get());
  }

  public static DocumentSignModule_ProvidesPresenterFactory create(DocumentSignModule module,
      Provider<DocumentSignInteractor> interactorProvider) {
    return new DocumentSignModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static DocumentSignContract.Presenter proxyProvidesPresenter(DocumentSignModule instance,
      DocumentSignInteractor interactor) {
    // The check sits in the static method, so callers that use it directly with their own
    // interactor get the same null guard as get.
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
