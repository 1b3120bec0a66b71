/*
 * Wraps the view_drawer layout, whose root is a LinearLayout, in one object with a final field per
 * required child. inflate creates the view tree and passes it to bind. bind resolves all eight
 * children by id in declaration order and either returns the binding or throws a
 * NullPointerException naming the first id it could not find. The root is not searched for; bind
 * casts it to LinearLayout.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * Binds view_drawer: the header with name, participant and study, the item list and the logout text.
 */
public final class ViewDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDrawer;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParticipantID;

  @NonNull
  public final TextView tvParticipantIDLabel;

  @NonNull
  public final TextView tvScreeningID;

  @NonNull
  public final TextView tvTrialID;

  @NonNull
  public final TextView tvTrialIDLabel;

  private ViewDrawerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDrawer, @NonNull TextView tvLogOut, @NonNull TextView tvName, @NonNull TextView tvParticipantID, @NonNull TextView tvParticipantIDLabel, @NonNull TextView tvScreeningID, @NonNull TextView tvTrialID, @NonNull TextView tvTrialIDLabel) {
    this.rootView = rootView;
    this.rvDrawer = rvDrawer;
    this.tvLogOut = tvLogOut;
    this.tvName = tvName;
    this.tvParticipantID = tvParticipantID;
    this.tvParticipantIDLabel = tvParticipantIDLabel;
    this.tvScreeningID = tvScreeningID;
    this.tvTrialID = tvTrialID;
    this.tvTrialIDLabel = tvTrialIDLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the view gets no layout parameters from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself; attaching is done afterwards with addView. So
    // attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.view_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDrawerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, on break, it names the view that was absent. With
    // tvName and tvTrialID both missing, tvName is reported because it is checked first.
    missingId: {
      id = R.id.rvDrawer;
      RecyclerView rvDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rvDrawer == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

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

      id = R.id.tvParticipantIDLabel;
      TextView tvParticipantIDLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantIDLabel == null) {
        break missingId;
      }

      id = R.id.tvScreeningID;
      TextView tvScreeningID = ViewBindings.findChildViewById(rootView, id);
      if (tvScreeningID == null) {
        break missingId;
      }

      id = R.id.tvTrialID;
      TextView tvTrialID = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialID == null) {
        break missingId;
      }

      id = R.id.tvTrialIDLabel;
      TextView tvTrialIDLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialIDLabel == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new ViewDrawerBinding((LinearLayout) rootView, rvDrawer, tvLogOut, tvName, tvParticipantID, tvParticipantIDLabel, tvScreeningID, tvTrialID, tvTrialIDLabel);
    }
    // getResourceName turns the int id into a readable name such as
    // com.teltezo.claimit:id/tvLogOut for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
