/*
 * Looks up the toolbar, message text and documents button of activity_eic_document_message and
 * keeps them, with the LinearLayout root, in final fields. inflate creates the layout and then
 * delegates to bind, and a view inflated elsewhere can go straight to bind. If any of the three
 * lookups fails, bind throws a NullPointerException naming that view.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * Binds activity_eic_document_message: the stored document message and the button to the documents.
 */
public final class ActivityEicDocumentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final Button btnDocuments;

  private ActivityEicDocumentMessageBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull TextView tvMessage, @NonNull Button btnDocuments) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
    this.btnDocuments = btnDocuments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEicDocumentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEicDocumentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Kept unattached so the layout root comes back; when attachToParent is true, the parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.activity_eic_document_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEicDocumentMessageBinding bind(@NonNull View rootView) {
    int id;
    // The toolbar is checked first, so a layout missing both toolbar and tvMessage reports only
    // toolbar.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped at once, before tvMessage is searched.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.btnDocuments;
      Button btnDocuments = ViewBindings.findChildViewById(rootView, id);
      if (btnDocuments == null) {
        break missingId;
      }

      // Requires a LinearLayout root.
      return new ActivityEicDocumentMessageBinding((LinearLayout) rootView, binding_toolbar, tvMessage, btnDocuments);
    }
    // Reached only via break; id holds the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
