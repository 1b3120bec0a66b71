/*
 * Binds fragment_profile, a ViewFlipper root holding a ProfileView and a ChangePasswordView.
 * inflate builds it, and bind gives both the root and the profileFlipper field the same flipper,
 * then finds the two child views by id. If either child is absent, bind throws a
 * NullPointerException naming it.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.changepassword.ChangePasswordView;
import com.teltezo.claimit.presentation.profile.ProfileView;

/**
 * Binds fragment_profile: a flipper with the profile details (child 0) and the change-password form (child 1).
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  /**
   * Same ViewFlipper as rootView; bind sets both from one cast, so calls on either act on one
   * view.
   */
  @NonNull
  public final ViewFlipper profileFlipper;

  @NonNull
  public final ProfileView profileDetailsView;

  @NonNull
  public final ChangePasswordView changePasswordView;

  private FragmentProfileBinding(@NonNull ViewFlipper rootView, @NonNull ViewFlipper profileFlipper, @NonNull ProfileView profileDetailsView, @NonNull ChangePasswordView changePasswordView) {
    this.rootView = rootView;
    this.profileFlipper = profileFlipper;
    this.profileDetailsView = profileDetailsView;
    this.changePasswordView = changePasswordView;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The flipper is the root, which the child search never matches, hence the cast. The two
      // lookups then run profile details first, so if both are missing only profileDetailsView is
      // named.
      ViewFlipper profileFlipper = (ViewFlipper) rootView;

      id = R.id.profileDetailsView;
      // The lookup's result is assigned as ProfileView, so a view with this id of another class
      // fails with ClassCastException rather than with the missing-view message.
      ProfileView profileDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (profileDetailsView == null) {
        break missingId;
      }

      id = R.id.changePasswordView;
      ChangePasswordView changePasswordView = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordView == null) {
        break missingId;
      }

      return new FragmentProfileBinding((ViewFlipper) rootView, profileFlipper, profileDetailsView, changePasswordView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
