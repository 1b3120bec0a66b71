// Stand-in for android-pdf-viewer's OnPageChangeListener (its native renderer cannot load under
// Robolectric): told of the page shown, zero-based, and the page count.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
