/*
 * Binds view_settings, a LinearLayout root with one required SwitchCompat child. inflate builds
 * the tree and calls bind, which returns the binding when the switch is found and otherwise throws
 * a NullPointerException naming its id.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * Binds view_settings: the fingerprint sign-in switch.
 */
public final class ViewSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchFingerPrint;

  private ViewSettingsBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat switchFingerPrint) {
    this.rootView = rootView;
    this.switchFingerPrint = switchFingerPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added with addView afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either returns or breaks with id set to switchFingerPrint.
    missingId: {
      id = R.id.switchFingerPrint;
      SwitchCompat switchFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (switchFingerPrint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new ViewSettingsBinding((LinearLayout) rootView, switchFingerPrint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
