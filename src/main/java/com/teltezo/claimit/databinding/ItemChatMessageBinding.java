/*
 * Binds one chat message row: inflate creates item_chat_message, and bind fetches five text views
 * under a LinearLayout root in the order sender, message, attachment, time and delete. Binding
 * succeeds only when all five exist. Otherwise the first missing one in that order is reported in
 * a NullPointerException with its resource name. The binding holds views only, so callers fill in
 * text and listeners through the fields.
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
 * Binds item_chat_message: one chat message with its sender, text, attachment, time and delete action.
 */
public final class ItemChatMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvDelete;

  private ItemChatMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSender, @NonNull TextView tvMessage, @NonNull TextView tvAttachment, @NonNull TextView tvTime, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.tvSender = tvSender;
    this.tvMessage = tvMessage;
    this.tvAttachment = tvAttachment;
    this.tvTime = tvTime;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the row layout parameters for the
    // parent's type while keeping it unattached; the flag then decides whether addView is called.
    View root = inflater.inflate(R.layout.item_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvAttachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This is the last lookup. When sender through time are present and tvDelete is absent, id
      // equals R.id.tvDelete at the break, so the error names tvDelete even though four views were
      // found.
      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new ItemChatMessageBinding((LinearLayout) rootView, tvSender, tvMessage, tvAttachment, tvTime, tvDelete);
    }
    // getResourceName gives a full package:type/entry name for id, so the message shows more than
    // the bare field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
