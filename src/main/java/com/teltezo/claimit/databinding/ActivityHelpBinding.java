/*
 * Holds typed views of activity_help: the toolbar wrapped in ToolbarBinding, two text views and
 * two buttons. inflate creates the layout and passes its root to bind, and bind also accepts an
 * already inflated view whose root is a LinearLayout. A binding is returned only when all five
 * lookups succeed, so its fields are never null.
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
 * Binds activity_help: the help-desk entry's questions and answers, and its call and chat buttons.
 */
public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvCallContent;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnChat;

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull TextView tvFaq, @NonNull TextView tvCallContent, @NonNull Button btnCall, @NonNull Button btnChat) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvFaq = tvFaq;
    this.tvCallContent = tvCallContent;
    this.btnCall = btnCall;
    this.btnChat = btnChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent: no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The returned view is always the layout root because attachToRoot is false; addView does the
    // attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    // Checks run toolbar, tvFaq, tvCallContent, btnCall, btnChat; a layout missing both btnCall
    // and btnChat reports btnCall only, since the block is left on the first null.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before tvFaq is searched.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvFaq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tvCallContent;
      TextView tvCallContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCallContent == null) {
        break missingId;
      }

      id = R.id.btnCall;
      // A view of another class under this id throws ClassCastException at this assignment.
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnChat;
      Button btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      // Requires a LinearLayout root.
      return new ActivityHelpBinding((LinearLayout) rootView, binding_toolbar, tvFaq, tvCallContent, btnCall, btnChat);
    }
    // id names the failed lookup; getResourceName turns it into package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
