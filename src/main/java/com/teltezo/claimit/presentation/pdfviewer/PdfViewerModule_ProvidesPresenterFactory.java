/*
 * Dagger factory for the PDF viewer presenter: each get() fetches an interactor and has the
 * module, which holds the activity, build the presenter around it.
 */
package com.teltezo.claimit.presentation.pdfviewer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module's providesPresenter with an interactor taken from its provider.
 */
public final class PdfViewerModule_ProvidesPresenterFactory implements Factory<PdfViewerContract.Presenter> {
  /**
   * Holds the activity every produced presenter is built with.
   */
  private final PdfViewerModule module;

  private final Provider<PdfViewerInteractor> interactorProvider;

  public PdfViewerModule_ProvidesPresenterFactory(PdfViewerModule module,
      Provider<PdfViewerInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PdfViewerContract.Presenter get() {
    // Delegates to the static proxy so the null check has one home.
    return proxyProvidesPresenter(module, interactorProvider.get());
  }

  public static PdfViewerModule_ProvidesPresenterFactory create(PdfViewerModule module,
      Provider<PdfViewerInteractor> interactorProvider) {
    return new PdfViewerModule_ProvidesPresenterFactory(module, interactorProvider);
  }

  public static PdfViewerContract.Presenter proxyProvidesPresenter(PdfViewerModule instance,
      PdfViewerInteractor interactor) {
    // A null from providesPresenter throws NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(instance.providesPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
