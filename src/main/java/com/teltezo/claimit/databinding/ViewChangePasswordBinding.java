/*
 * Gives typed access to a change-password form: three EditText inputs, four TextViews and one
 * Button, all under a LinearLayout root. Inflating the layout and binding it are separate steps
 * joined by inflate, so callers holding an existing view tree can go straight to bind. bind checks
 * the eight children in a fixed order and builds the binding only when all of them resolve. A
 * single absent view aborts with its resource name. After construction every field is final and
 * non-null.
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
 * Binds view_change_password: the three password fields, the rule text and the form's actions.
 */
public final class ViewChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text is read and written through these EditText fields; the binding keeps no copy of entered
   * values.
   */
  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final TextView tvBackProfile;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvInvalidPasswordMessageDynamic;

  @NonNull
  public final TextView tvNeedHelp;

  /**
   * Declared as a Button, so bind requires the view with this id to be a Button or a subclass; a
   * different class fails the assignment with ClassCastException.
   */
  @NonNull
  public final Button tvUpdatePassword;

  private ViewChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etConfirmPassword, @NonNull EditText etCurrentPassword, @NonNull EditText etNewPassword, @NonNull TextView tvBackProfile, @NonNull TextView tvChangePassword, @NonNull TextView tvInvalidPasswordMessageDynamic, @NonNull TextView tvNeedHelp, @NonNull Button tvUpdatePassword) {
    this.rootView = rootView;
    this.etConfirmPassword = etConfirmPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.tvBackProfile = tvBackProfile;
    this.tvChangePassword = tvChangePassword;
    this.tvInvalidPasswordMessageDynamic = tvInvalidPasswordMessageDynamic;
    this.tvNeedHelp = tvNeedHelp;
    this.tvUpdatePassword = tvUpdatePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, and parent only supplies layout params. The
    // view is added afterwards, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etCurrentPassword;
      EditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.tvBackProfile;
      TextView tvBackProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvBackProfile == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      // Lookup order follows field order, so if both tvInvalidPasswordMessageDynamic and
      // tvNeedHelp are missing, only tvInvalidPasswordMessageDynamic is named in the exception.
      id = R.id.tvInvalidPasswordMessageDynamic;
      TextView tvInvalidPasswordMessageDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidPasswordMessageDynamic == null) {
        break missingId;
      }

      id = R.id.tvNeedHelp;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = R.id.tvUpdatePassword;
      Button tvUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePassword == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the root cast requires the layout's
      // top element to be a LinearLayout.
      return new ViewChangePasswordBinding((LinearLayout) rootView, etConfirmPassword, etCurrentPassword, etNewPassword, tvBackProfile, tvChangePassword, tvInvalidPasswordMessageDynamic, tvNeedHelp, tvUpdatePassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
