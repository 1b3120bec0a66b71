/*
 * Gives typed access to sixteen child views of activity_login_pass_code under a LinearLayout root.
 * inflate builds the view tree and hands it to bind, which looks each view up by id in declaration
 * order. The first id with no matching view aborts the search and its resource name goes into a
 * NullPointerException. The root is cast and the binding created only when every lookup succeeds,
 * so a returned object never holds a null field.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * Binds activity_login_pass_code: participant ID (child 0), success (1), failure (2) and password (3) panels.
 */
public final class ActivityLoginPassCodeBinding implements ViewBinding {
  /**
   * The inflated root; it is not one of the sixteen looked-up views and is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id like the other children, unlike the login screen, whose flipper is the root
   * itself.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final TextView tvPinLabel;

  @NonNull
  public final EditText etPin;

  @NonNull
  public final Button btnSubmitPin;

  @NonNull
  public final TextView tvTrialName;

  @NonNull
  public final Button btnEnterPassword;

  @NonNull
  public final TextView tvFailMessage;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final TextView tvPasswordRules;

  @NonNull
  public final CheckBox cbFingerprint;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Takes views already checked by bind. The parameter order must match the call in bind because
   * many neighbours share a type; for example, swapping etPassword and etConfirmPassword would
   * still compile.
   */
  private ActivityLoginPassCodeBinding(@NonNull LinearLayout rootView, @NonNull ViewFlipper viewFlipper, @NonNull TextView tvPinLabel, @NonNull EditText etPin, @NonNull Button btnSubmitPin, @NonNull TextView tvTrialName, @NonNull Button btnEnterPassword, @NonNull TextView tvFailMessage, @NonNull Button btnTryAgain, @NonNull TextView tvPasswordTitle, @NonNull EditText etPassword, @NonNull EditText etConfirmPassword, @NonNull TextView tvPasswordRules, @NonNull CheckBox cbFingerprint, @NonNull TextView tvTerms, @NonNull Button btnLogin, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.viewFlipper = viewFlipper;
    this.tvPinLabel = tvPinLabel;
    this.etPin = etPin;
    this.btnSubmitPin = btnSubmitPin;
    this.tvTrialName = tvTrialName;
    this.btnEnterPassword = btnEnterPassword;
    this.tvFailMessage = tvFailMessage;
    this.btnTryAgain = btnTryAgain;
    this.tvPasswordTitle = tvPasswordTitle;
    this.etPassword = etPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.tvPasswordRules = tvPasswordRules;
    this.cbFingerprint = cbFingerprint;
    this.tvTerms = tvTerms;
    this.btnLogin = btnLogin;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPassCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPassCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater; it happens below only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_login_pass_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPassCodeBinding bind(@NonNull View rootView) {
    // Each step sets id before searching, so at a break id names exactly the view that was
    // missing.
    int id;
    missingId: {
      // The search runs in a fixed order, so when several views are absent only the first in this
      // sequence is reported.
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.tvPinLabel;
      TextView tvPinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPinLabel == null) {
        break missingId;
      }

      id = R.id.etPin;
      EditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.btnSubmitPin;
      Button btnSubmitPin = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPin == null) {
        break missingId;
      }

      id = R.id.tvTrialName;
      TextView tvTrialName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialName == null) {
        break missingId;
      }

      id = R.id.btnEnterPassword;
      Button btnEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterPassword == null) {
        break missingId;
      }

      id = R.id.tvFailMessage;
      TextView tvFailMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFailMessage == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.tvPasswordTitle;
      TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordRules;
      TextView tvPasswordRules = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRules == null) {
        break missingId;
      }

      id = R.id.cbFingerprint;
      CheckBox cbFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (cbFingerprint == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Last lookup: when it succeeds, all sixteen views are present and control reaches the
      // constructor.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a wrong root type surfaces as a ClassCastException
      // only once every child exists.
      return new ActivityLoginPassCodeBinding((LinearLayout) rootView, viewFlipper, tvPinLabel, etPin, btnSubmitPin, tvTrialName, btnEnterPassword, tvFailMessage, btnTryAgain, tvPasswordTitle, etPassword, etConfirmPassword, tvPasswordRules, cbFingerprint, tvTerms, btnLogin, progressBar);
    }
    // getResourceName gives the full package:type/entry form; for example, a missing etPin reports
    // a name ending in id/etPin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
