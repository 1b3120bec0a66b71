/*
 * Wraps dialog_help, whose root is itself the container named llHelpItems, so bind does no child
 * lookup and only checks and casts the root view.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltezo.claimit.R;

/**
 * Binds dialog_help: the list the help entries' buttons are added to; llHelpItems and the root are the same LinearLayout.
 */
public final class DialogHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHelpItems;

  /**
   * bind passes the same object as both arguments, so changes made through either field act on one
   * view.
   */
  private DialogHelpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHelpItems) {
    this.rootView = rootView;
    this.llHelpItems = llHelpItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpBinding bind(@NonNull View rootView) {
    // A null root fails here with a message of just rootView, before the cast; a root that is not
    // a LinearLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    LinearLayout llHelpItems = (LinearLayout) rootView;

    return new DialogHelpBinding((LinearLayout) rootView, llHelpItems);
  }
}
