/*
 * Gives typed access to the chat screen's views: inflate creates activity_chat and calls bind.
 * bind looks up the toolbar first and wraps it in ToolbarBinding, then finds the message list,
 * progress bar, attach button, message field and send button. The returned binding holds all six
 * non-null, and one missing view aborts with a NullPointerException naming it.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * Binds activity_chat: the message list, the progress bar and the compose row under the toolbar.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button btnAttach;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final Button btnSend;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull RecyclerView rvMessages, @NonNull ProgressBar progressBar, @NonNull Button btnAttach, @NonNull EditText etMessage, @NonNull Button btnSend) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvMessages = rvMessages;
    this.progressBar = progressBar;
    this.btnAttach = btnAttach;
    this.etMessage = etMessage;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout's root; adding it to the parent
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break on the first null lookup, skipping the rest. If both
    // rvMessages and btnSend are absent, the message names rvMessages, since it is checked
    // earlier.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped right after it is found, before the remaining lookups.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.btnAttach;
      Button btnAttach = ViewBindings.findChildViewById(rootView, id);
      if (btnAttach == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must have that root class.
      return new ActivityChatBinding((LinearLayout) rootView, binding_toolbar, rvMessages, progressBar, btnAttach, etMessage, btnSend);
    }
    // id still holds the failed lookup; getResourceName gives its package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
