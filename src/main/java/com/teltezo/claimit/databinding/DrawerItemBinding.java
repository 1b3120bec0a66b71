/*
 * Binds one drawer row layout: inflate creates the row and hands it to bind, which takes the root
 * itself as the container. bind then finds the icon, the name and the notification-count text
 * under it. The returned object only keeps the views and holds no data of its own. Any missing
 * child stops binding with a NullPointerException naming the first absent id, checked in the order
 * icon, name, count.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * Binds drawer_item: one drawer row; drawerItemContainer and the root are the same LinearLayout.
 */
public final class DrawerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the same LinearLayout as rootView; bind assigns both from one cast.
   */
  @NonNull
  public final LinearLayout drawerItemContainer;

  @NonNull
  public final ImageView drawerItemIcon;

  @NonNull
  public final TextView drawerItemName;

  @NonNull
  public final TextView txtDrawerNotifCount;

  private DrawerItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout drawerItemContainer, @NonNull ImageView drawerItemIcon, @NonNull TextView drawerItemName, @NonNull TextView txtDrawerNotifCount) {
    this.rootView = rootView;
    this.drawerItemContainer = drawerItemContainer;
    this.drawerItemIcon = drawerItemIcon;
    this.drawerItemName = drawerItemName;
    this.txtDrawerNotifCount = txtDrawerNotifCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by hand after inflating with attachToRoot false: with true the inflater
    // would return the parent, and bind needs the row's own root.
    View root = inflater.inflate(R.layout.drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root, not a child: the lookups below search only views under
      // rootView, so the root's own id is never matched and a cast is used instead. A root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout drawerItemContainer = (LinearLayout) rootView;

      id = R.id.drawerItemIcon;
      ImageView drawerItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemIcon == null) {
        break missingId;
      }

      id = R.id.drawerItemName;
      TextView drawerItemName = ViewBindings.findChildViewById(rootView, id);
      if (drawerItemName == null) {
        break missingId;
      }

      id = R.id.txtDrawerNotifCount;
      TextView txtDrawerNotifCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDrawerNotifCount == null) {
        break missingId;
      }

      return new DrawerItemBinding((LinearLayout) rootView, drawerItemContainer, drawerItemIcon, drawerItemName, txtDrawerNotifCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
