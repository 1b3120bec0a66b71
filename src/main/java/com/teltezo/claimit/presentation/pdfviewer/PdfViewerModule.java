/*
 * Provides the PDF viewer's presenter and View, both built around the single activity this module
 * is constructed with; Dagger supplies the interactor.
 */
package com.teltezo.claimit.presentation.pdfviewer;

import dagger.Module;
import dagger.Provides;

@Module
public class PdfViewerModule {

    private final PdfViewerActivity activity;

    public PdfViewerModule(PdfViewerActivity activity) {
        this.activity = activity;
    }

    @Provides
    public PdfViewerContract.Presenter providesPresenter(PdfViewerInteractor interactor) {
        return new PdfViewerPresenterImpl(activity, interactor);
    }

    @Provides
    public PdfViewerContract.View providesView() {
        return activity;
    }
}
