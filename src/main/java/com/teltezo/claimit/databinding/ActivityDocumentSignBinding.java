/*
 * Wraps the activity_document_sign layout, whose root is a ConstraintLayout, in an object with one
 * final field per required view, including a PDFView from an external viewer library and a
 * ViewPager. inflate builds the tree and delegates to bind. bind resolves each id under the root
 * in a fixed order and either constructs the binding or throws for the first id it cannot find.
 * There is no field for the root's id, so callers reach the root only through getRoot.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.barteksc.pdfviewer.PDFView;
import com.teltezo.claimit.R;

/**
 * Instances exist only through bind, since the constructor is private.
 */
public final class ActivityDocumentSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFlipper bottomVF;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout linearHelp;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvElcMessage;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Copies each view into its field without checks; bind makes sure none is null before calling
   * it.
   */
  private ActivityDocumentSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFlipper bottomVF, @NonNull Button btnAgree, @NonNull Button btnDisagree,
      @NonNull Button btnNext, @NonNull ImageView close, @NonNull RelativeLayout header,
      @NonNull LinearLayout linearHelp, @NonNull ViewPager pager, @NonNull PDFView pdfView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvElcMessage,
      @NonNull TextView tvNeedHelp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomVF = bottomVF;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.btnNext = btnNext;
    this.close = close;
    this.header = header;
    this.linearHelp = linearHelp;
    this.pager = pager;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.tvElcMessage = tvElcMessage;
    this.tvNeedHelp = tvNeedHelp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it only shapes the root's layout parameters during inflation. The view
   * is attached through addView only if attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ActivityDocumentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_document_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the final constructor call casts it. That cast
   * runs only after all thirteen lookups succeed, so a root of the wrong type with every id
   * present fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityDocumentSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order matters only for the error: if both pager and tvTitle were absent, the checks stop
    // at pager and the message names pager alone.
    missingId: {
      id = R.id.bottomVF;
      ViewFlipper bottomVF = ViewBindings.findChildViewById(rootView, id);
      if (bottomVF == null) {
        break missingId;
      }

      id = R.id.btnAgree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnDisagree;
      Button btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linearHelp;
      LinearLayout linearHelp = ViewBindings.findChildViewById(rootView, id);
      if (linearHelp == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // The typed assignment also checks the class, so a view with id pdfView that is not a
      // PDFView fails with ClassCastException instead of producing a binding.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvElcMessage;
      TextView tvElcMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvElcMessage == null) {
        break missingId;
      }

      id = R.id.tvNeedHelp;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityDocumentSignBinding((ConstraintLayout) rootView, bottomVF, btnAgree,
          btnDisagree, btnNext, close, header, linearHelp, pager, pdfView, progressBar,
          tvElcMessage, tvNeedHelp, tvTitle);
    }
    // Reached only through a break, when id still holds the resource of the first absent view;
    // getResourceName turns it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
