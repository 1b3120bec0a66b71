/*
 * Dagger subgraph that injects a PdfViewerActivity through PdfViewerModule.
 */
package com.teltezo.claimit.presentation.pdfviewer;

import dagger.Subcomponent;

@Subcomponent(modules = PdfViewerModule.class)
public interface PdfViewerSubComponent {
    PdfViewerActivity inject(PdfViewerActivity activity);
}
