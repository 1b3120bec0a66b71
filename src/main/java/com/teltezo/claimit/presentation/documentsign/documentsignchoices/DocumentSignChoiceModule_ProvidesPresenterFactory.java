/*
 * Asks DocumentSignChoiceModule for a presenter, pulling the interactor from its provider on each
 * get. The static proxy method makes the module call and rejects a null result. A module that
 * returns null therefore fails at injection with a NullPointerException carrying the given
 * message, rather than leaving the activity's presenter null.
 */
package com.teltezo.claimit.presentation.documentsign.documentsignchoices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocumentSignChoiceModule_ProvidesPresenterFactory implements Factory<DocumentSignChoiceContract.Presenter> {
  private final DocumentSignChoiceModule module;

  private final Provider<DocumentSignChoiceInteractor> interactorProvider;

  public DocumentSignChoiceModule_ProvidesPresenterFactory(DocumentSignChoiceModule module,
      Provider<DocumentSignChoiceInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DocumentSignChoiceContract.Presenter get() {
    // A fresh interactor value is fetched for each get, and the module constructs a new presenter
    // from it each time.
    return proxyProvidesPresenter(module, interactorProvider.get());
  }

  public static DocumentSignChoiceModule_ProvidesPresenterFactory create(
      DocumentSignChoiceModule module,
      Provider<DocumentSignChoiceInteractor> interactorProvider) {
    return new DocumentSignChoiceModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static DocumentSignChoiceContract.Presenter proxyProvidesPresenter(
      DocumentSignChoiceModule instance, DocumentSignChoiceInteractor interactor) {
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
