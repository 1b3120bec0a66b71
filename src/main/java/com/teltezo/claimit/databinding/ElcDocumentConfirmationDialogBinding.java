/*
 * Binds the elc_document_confirmation_dialog layout, whose root is a RelativeLayout. inflate
 * builds the views and passes the root to bind, which finds seven required children by id and
 * hands them, with the root, to the private constructor. The toolbar is the AppCompat Toolbar and
 * both buttons are AppCompatButton. A missing child stops bind with a NullPointerException naming
 * the first absent id, and a root of another type fails the cast with ClassCastException.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class ElcDocumentConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final LinearLayout linearBottom;

  /**
   * Typed as the AppCompat Toolbar; if the view with this id is another class, bind fails with
   * ClassCastException at its lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Looked up on its own under the root, so bind does not require it to sit inside the toolbar.
   */
  @NonNull
  public final TextView toolbarText;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvButtonDescription;

  /**
   * Private; bind calls it only after all seven lookups have returned views.
   */
  private ElcDocumentConfirmationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull LinearLayout linearBottom, @NonNull Toolbar toolbar, @NonNull TextView toolbarText,
      @NonNull TextView tvBody, @NonNull TextView tvButtonDescription) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.linearBottom = linearBottom;
    this.toolbar = toolbar;
    this.toolbarText = toolbarText;
    this.tvBody = tvBody;
    this.tvButtonDescription = tvButtonDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind, which after inflate is attached to the parent only if
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ElcDocumentConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElcDocumentConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root for bind; parent only contributes
    // layout parameters here.
    View root = inflater.inflate(R.layout.elc_document_confirmation_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElcDocumentConfirmationDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so the first missing view in this order is the one
    // reported: with both btnConfirm and tvBody absent, btnConfirm is named.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvButtonDescription;
      TextView tvButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonDescription == null) {
        break missingId;
      }

      // Every lookup succeeded at this point; the cast still throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ElcDocumentConfirmationDialogBinding((RelativeLayout) rootView, btnCancel,
          btnConfirm, linearBottom, toolbar, toolbarText, tvBody, tvButtonDescription);
    }
    // The message carries the full resource name, for example "com.teltezo.claimit:id/tvBody" when
    // tvBody is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the failure reaches callers of inflate as well as direct callers of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
