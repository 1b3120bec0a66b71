/*
 * Inflation and lookup for the acknowledge screen: inflate builds the layout, optionally adds it
 * to a parent, then passes the root to bind. bind finds the OK button, toolbar and header by id
 * and wraps the toolbar in a ToolbarBinding. A binding can also be made from an already inflated
 * view by calling bind alone.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * Typed references to the views of activity_acknowledge.
 */
public final class ActivityAcknowledgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvHeader;

  private ActivityAcknowledgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOK,
      @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcknowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcknowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // the parent, and bind receives that root.
    View root = inflater.inflate(R.layout.activity_acknowledge, parent, false);
    // Passing true requires a non-null parent, despite the @Nullable mark.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcknowledgeBinding bind(@NonNull View rootView) {
    // The first absent view ends the search, and only its id goes into the error.
    int id;
    missingId: {
      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityAcknowledgeBinding((ConstraintLayout) rootView, btnOK, binding_toolbar, tvHeader);
    }
    // getResourceName gives the full name, in the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
