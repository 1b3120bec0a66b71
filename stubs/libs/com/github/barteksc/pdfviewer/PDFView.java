// Stand-in for android-pdf-viewer's PDFView (its native pdfium renderer cannot load under
// Robolectric): a plain View that draws no pages. load() reads the page count with iText and shows
// the default page; jumpTo moves between pages and tells the page-change listener.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.itextpdf.text.pdf.PdfReader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class PDFView extends View {

    private static final String TAG = "PDFView";

    private int pageCount;
    private int currentPage;
    private OnPageChangeListener onPageChangeListener;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** No pages are drawn, so there is nothing to zoom. */
    public void zoomTo(float zoom) {
    }

    public void jumpTo(int page) {
        if (pageCount == 0) return;
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        invalidate();
        if (onPageChangeListener != null) onPageChangeListener.onPageChanged(currentPage, pageCount);
    }

    public class Configurator {

        private final File file;
        private String password;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        /**
         * These rendering options are accepted and ignored in this stub, unlike
         * android-pdf-viewer, which applies them to how pages are drawn and spaced.
         */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        public Configurator pageSnap(boolean pageSnap) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        /**
         * A file that cannot be read shows no pages and calls no listener.
         */
        public void load() {
            // The page count is read synchronously on the calling thread here, where
            // android-pdf-viewer decodes the document in the background and reports pages
            // afterwards.
            PDFView.this.onPageChangeListener = onPageChangeListener;
            pageCount = 0;
            currentPage = 0;
            PdfReader reader = null;
            try {
                reader = password != null
                        ? new PdfReader(file.getAbsolutePath(), password.getBytes(StandardCharsets.UTF_8))
                        : new PdfReader(file.getAbsolutePath());
                pageCount = reader.getNumberOfPages();
            } catch (IOException e) {
                Log.e(TAG, "Cannot open " + file, e);
                return;
            } finally {
                if (reader != null) reader.close();
            }
            jumpTo(defaultPage);
        }
    }
}
