/*
 * Gives typed access to activity_pdf_viewer, whose ConstraintLayout root is exposed both by
 * getRoot and as rootCL, beside a PDFView and an included toolbar wrapped as a ToolbarBinding.
 * inflate builds the tree and passes it to bind. bind finds pdfView and the toolbar by id and
 * throws a NullPointerException naming the first one absent.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.teltezo.claimit.R;

/**
 * Typed references to the views of activity_pdf_viewer. rootCL is the root itself.
 */
public final class ActivityPdfViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PDFView pdfView;

  /**
   * Same object as rootView; bind assigns it by cast, not by id lookup.
   */
  @NonNull
  public final ConstraintLayout rootCL;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityPdfViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PDFView pdfView,
      @NonNull ConstraintLayout rootCL,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.rootCL = rootCL;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the addView below runs only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
    // The first absent view ends the search, and only its id goes into the error.
    int id;
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, after pdfView was
      // found but before the toolbar is searched.
      ConstraintLayout rootCL = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityPdfViewerBinding((ConstraintLayout) rootView, pdfView, rootCL, binding_toolbar);
    }
    // Example: a layout without the toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
