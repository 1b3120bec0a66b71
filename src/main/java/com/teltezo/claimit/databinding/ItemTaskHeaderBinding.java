/*
 * Binds a task section header: inflate builds item_task_header, and bind treats the root as
 * sectionRootView, then requires the description, icon and title text views beneath it. Lookup
 * order is description, icon, title, and the first absent view is reported by resource name in a
 * NullPointerException. The root itself is never looked up by id.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * Binding for R.layout.item_task_header. sectionRootView and the root are the same LinearLayout,
 * so the binding still works when an include tag replaces the root's id.
 */
public final class ItemTaskHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sectionRootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSectionIcon;

  @NonNull
  public final TextView tvSectionTitle;

  private ItemTaskHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sectionRootView, @NonNull TextView tvDescription,
      @NonNull TextView tvSectionIcon, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.sectionRootView = sectionRootView;
    this.tvDescription = tvDescription;
    this.tvSectionIcon = tvSectionIcon;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the header's own root, which bind
    // needs; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_task_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast is the only check of the root; a root that is not a LinearLayout throws
      // ClassCastException before any child is searched.
      LinearLayout sectionRootView = (LinearLayout) rootView;

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSectionIcon;
      TextView tvSectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionIcon == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // Arguments go in constructor order, root first; rootView and sectionRootView receive the
      // same object.
      return new ItemTaskHeaderBinding((LinearLayout) rootView, sectionRootView, tvDescription,
          tvSectionIcon, tvSectionTitle);
    }
    // id holds the last id tried, for example R.id.tvSectionTitle when the description and icon
    // were found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
