/*
 * Binds the activity_document_sign_choices layout to typed fields: a confirm button, a header with
 * a title and description, a RecyclerView and a help text. bind fetches each child by id under the
 * root, stops at the first one that is absent and throws with its name. Otherwise it builds the
 * binding, in which rootCL and the private root are the same ConstraintLayout.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class ActivityDocumentSignChoicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final RecyclerView recyclerViewChoices;

  @NonNull
  public final ConstraintLayout rootCL;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes rootView and rootCL as separate parameters even though bind passes the same object for
   * both.
   */
  private ActivityDocumentSignChoicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView close, @NonNull RelativeLayout header,
      @NonNull TextView headerDescription, @NonNull RecyclerView recyclerViewChoices,
      @NonNull ConstraintLayout rootCL, @NonNull TextView tvNeedHelp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.close = close;
    this.header = header;
    this.headerDescription = headerDescription;
    this.recyclerViewChoices = recyclerViewChoices;
    this.rootCL = rootCL;
    this.tvNeedHelp = tvNeedHelp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentSignChoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout parameters and never lets the inflater attach.
   * Attaching happens through addView when attachToParent is true, so a null parent fails there.
   */
  @NonNull
  public static ActivityDocumentSignChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_document_sign_choices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed id must exist below rootView, and rootView must be a ConstraintLayout; a root of
   * another type makes the cast for rootCL throw ClassCastException after the first five lookups.
   */
  @NonNull
  public static ActivityDocumentSignChoicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.headerDescription;
      TextView headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }

      id = R.id.recyclerViewChoices;
      RecyclerView recyclerViewChoices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChoices == null) {
        break missingId;
      }

      // Cast from the root rather than found by id, since findChildViewById searches only the
      // root's descendants; a root of another class fails here.
      ConstraintLayout rootCL = (ConstraintLayout) rootView;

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

      // The root is cast a second time for the private field, so getRoot and rootCL return the
      // same instance.
      return new ActivityDocumentSignChoicesBinding((ConstraintLayout) rootView, btnConfirm, close,
          header, headerDescription, recyclerViewChoices, rootCL, tvNeedHelp, tvTitle);
    }
    // For example, if btnConfirm, close and header exist but headerDescription does not, id is
    // R.id.headerDescription here and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
