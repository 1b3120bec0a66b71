/*
 * Binds the consent signature screen's views to typed fields: a SignaturePad, clear and done
 * buttons, a progress bar, a help area and a toolbar with its title text. Unlike the bindings that
 * use ToolbarBinding, the toolbar here is a plain androidx Toolbar found directly, and its title
 * TextView is a separate field. inflate creates R.layout.activity_consent_sign, and bind resolves
 * each id in order, throwing NullPointerException with the resource name of the first missing
 * view. A returned binding therefore holds every view.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.views.signaturepad.views.SignaturePad;

public final class ActivityConsentSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout linearHelp;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootCL;

  /**
   * The app's own signature view; the layout must declare this class, because the generic lookup
   * result is cast to SignaturePad at the assignment in bind.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView textView4;

  /**
   * A plain Toolbar widget rather than an included layout, so the toolbar's title text is looked
   * up from the root as its own field.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final TextView tvNeedHelp;

  /**
   * Private; only bind calls it, once all twelve views have been found.
   */
  private ActivityConsentSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClear, @NonNull AppCompatButton btnDone,
      @NonNull RelativeLayout header, @NonNull ImageView imageView6,
      @NonNull LinearLayout linearHelp, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootCL, @NonNull SignaturePad signaturePad,
      @NonNull TextView textView4, @NonNull Toolbar toolbar, @NonNull TextView toolbarText,
      @NonNull TextView tvNeedHelp) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnDone = btnDone;
    this.header = header;
    this.imageView6 = imageView6;
    this.linearHelp = linearHelp;
    this.progressBar = progressBar;
    this.rootCL = rootCL;
    this.signaturePad = signaturePad;
    this.textView4 = textView4;
    this.toolbar = toolbar;
    this.toolbarText = toolbarText;
    this.tvNeedHelp = tvNeedHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives the layout root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_consent_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentSignBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error names the view that failed.
    int id;
    // Every lookup that finds nothing breaks out of this block to the throw; finishing the block
    // returns the binding.
    missingId: {
      id = R.id.btnClear;
      AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.linearHelp;
      LinearLayout linearHelp = ViewBindings.findChildViewById(rootView, id);
      if (linearHelp == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Set by casting the root itself, so it and rootView are the same object; a root of another
      // type fails with ClassCastException.
      ConstraintLayout rootCL = (ConstraintLayout) rootView;

      id = R.id.signaturePad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a Toolbar within the root's subtree, not wrapped in a nested binding.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      // Found from the root like any other child, even if the layout places it inside the toolbar.
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.tvNeedHelp;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      return new ActivityConsentSignBinding((ConstraintLayout) rootView, btnClear, btnDone, header,
          imageView6, linearHelp, progressBar, rootCL, signaturePad, textView4, toolbar,
          toolbarText, tvNeedHelp);
    }
    // Converts the failed numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any required view absent from the layout, so callers can't receive a partly bound
    // screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
