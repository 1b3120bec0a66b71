/*
 * Gives typed access to activity_password_reset under a LinearLayout root: an included toolbar
 * wrapped as a ToolbarBinding, one text view, one edit field and a button. inflate builds the tree
 * and passes it to bind. bind finds the four children by id in order and throws a
 * NullPointerException naming the first absent one; otherwise it returns a binding with all fields
 * set.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * Binds activity_password_reset: the e-mail field and its submit button under the toolbar.
 */
public final class ActivityPasswordResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvResetInfo;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final Button btnSubmit;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private ActivityPasswordResetBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull TextView tvResetInfo, @NonNull EditText etEmail, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvResetInfo = tvResetInfo;
    this.etEmail = etEmail;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; addView below does so only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordResetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // The toolbar is checked first, so a layout lacking it is reported even if the other views
      // are also missing.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvResetInfo;
      TextView tvResetInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvResetInfo == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new ActivityPasswordResetBinding((LinearLayout) rootView, binding_toolbar, tvResetInfo, etEmail, btnSubmit);
    }
    // Example: with etEmail absent, the toolbar and tvResetInfo are found, id stays at
    // R.id.etEmail and the message ends in id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
