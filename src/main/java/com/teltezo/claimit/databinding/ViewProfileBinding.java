/*
 * Maps the view_profile layout, rooted in a LinearLayout, to typed fields for its six text views
 * and one button. Both inflate overloads funnel into bind, which resolves each child by id in
 * turn. Rather than return a partly filled binding, bind throws a NullPointerException carrying
 * the resource name of the first absent id.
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
 * Binds view_profile: the participant's details and the change-password button.
 */
public final class ViewProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParticipantID;

  @NonNull
  public final TextView tvTrialName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvDateOfBirth;

  @NonNull
  public final Button btnChangePassword;

  /**
   * Private so that instances come only from bind, after every lookup has produced a view.
   */
  private ViewProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvParticipantID, @NonNull TextView tvTrialName, @NonNull TextView tvEmail, @NonNull TextView tvPhone, @NonNull TextView tvDateOfBirth, @NonNull Button btnChangePassword) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvParticipantID = tvParticipantID;
    this.tvTrialName = tvTrialName;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvDateOfBirth = tvDateOfBirth;
    this.btnChangePassword = btnChangePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout
    // parameters. The explicit addView below does the attaching, and it throws if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.view_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as a jump target: each lookup sets id first, so a break carries the
    // missing id past the return to the throw. The order is tvName, tvParticipantID, tvTrialName,
    // tvEmail, tvPhone, tvDateOfBirth, btnChangePassword.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvParticipantID;
      TextView tvParticipantID = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantID == null) {
        break missingId;
      }

      id = R.id.tvTrialName;
      TextView tvTrialName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvDateOfBirth;
      TextView tvDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a different root type throws ClassCastException.
      return new ViewProfileBinding((LinearLayout) rootView, tvName, tvParticipantID, tvTrialName, tvEmail, tvPhone, tvDateOfBirth, btnChangePassword);
    }
    // Reached only through a break; the id is turned into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
