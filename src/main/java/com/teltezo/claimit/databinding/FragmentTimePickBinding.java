/*
 * Inflates or binds the fragment_time_pick layout and keeps typed references to its
 * AppCompatButton, RecyclerView and TextView, so callers do not repeat lookups. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor. bind either
 * returns an instance with every view filled in or throws, so once an instance exists, all its
 * public fields are non-null.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class FragmentTimePickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtAppointment;

  private FragmentTimePickBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtAppointment) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.recyclerView = recyclerView;
    this.txtAppointment = txtAppointment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimePickBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the layout's root element are not applied, and the view
    // is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes become layout params. Inflation always
    // runs detached, because with attach set to true LayoutInflater would return parent instead of
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_time_pick, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimePickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in this order, so if btnNext and txtAppointment are both absent, the
      // message names btnNext only.
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtAppointment;
      TextView txtAppointment = ViewBindings.findChildViewById(rootView, id);
      if (txtAppointment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and that check
      // is reached only after all three children were found.
      return new FragmentTimePickBinding((ConstraintLayout) rootView, btnNext, recyclerView,
          txtAppointment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
