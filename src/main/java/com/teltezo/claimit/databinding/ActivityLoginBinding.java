/*
 * Gives typed access to the views of activity_login, whose root is itself the ViewFlipper exposed
 * as viewFlipper. inflate builds the tree from the layout and passes it to bind. bind fetches
 * seven child views by id in a fixed order, stops at the first one absent and throws with that
 * id's resource name; otherwise it returns a binding holding the found views.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * Binds activity_login: a flipper with the splash (child 0) and the password form (child 1).
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final TextView tvParticipantIDLabel;

  @NonNull
  public final TextView tvParticipantID;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnFingerprint;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * bind passes the same object as rootView and viewFlipper, so getRoot and the viewFlipper field
   * refer to one view.
   */
  private ActivityLoginBinding(@NonNull ViewFlipper rootView, @NonNull TextView tvParticipantIDLabel, @NonNull TextView tvParticipantID, @NonNull EditText etPassword, @NonNull Button btnLogin, @NonNull Button btnFingerprint, @NonNull TextView tvForgotPassword, @NonNull ProgressBar progressBar, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.tvParticipantIDLabel = tvParticipantIDLabel;
    this.tvParticipantID = tvParticipantID;
    this.etPassword = etPassword;
    this.btnLogin = btnLogin;
    this.btnFingerprint = btnFingerprint;
    this.tvForgotPassword = tvForgotPassword;
    this.progressBar = progressBar;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: it inflates with no parent, so the root gets no parent-derived layout
   * params and stays detached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still names the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.tvParticipantIDLabel;
      TextView tvParticipantIDLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantIDLabel == null) {
        break missingId;
      }

      id = R.id.tvParticipantID;
      TextView tvParticipantID = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantID == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnFingerprint;
      Button btnFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (btnFingerprint == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, so a layout whose root is not a
      // ViewFlipper fails here with a ClassCastException even when all seven children were found.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      return new ActivityLoginBinding((ViewFlipper) rootView, tvParticipantIDLabel, tvParticipantID, etPassword, btnLogin, btnFingerprint, tvForgotPassword, progressBar, viewFlipper);
    }
    // Example: if btnFingerprint is absent, the four earlier lookups succeed, the break leaves id
    // at R.id.btnFingerprint and the message ends in that resource name; the views after it are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
