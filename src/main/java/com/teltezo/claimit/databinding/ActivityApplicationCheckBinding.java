/*
 * Binds the application check screen's install button, web view and included toolbar to typed
 * fields. inflate builds R.layout.activity_application_check and hands its root to bind. bind
 * resolves each child id in turn and throws NullPointerException naming the first one it can't
 * find, so every field of a returned binding is set.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

import im.delight.android.webview.AdvancedWebView;

public final class ActivityApplicationCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonInstall;

  /**
   * Typed as AdvancedWebView, so the layout must declare that class for the lookup in bind to
   * succeed.
   */
  @NonNull
  public final AdvancedWebView introWebView;

  /**
   * The root itself, cast in bind, not a separately found child.
   */
  @NonNull
  public final ConstraintLayout rootCL;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityApplicationCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonInstall, @NonNull AdvancedWebView introWebView,
      @NonNull ConstraintLayout rootCL, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonInstall = buttonInstall;
    this.introWebView = introWebView;
    this.rootCL = rootCL;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_application_check, parent, false);
    // Inflation never attaches, so bind sees the layout root; parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationCheckBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the thrown message can name whichever view was
    // absent.
    int id;
    missingId: {
      id = R.id.buttonInstall;
      Button buttonInstall = ViewBindings.findChildViewById(rootView, id);
      if (buttonInstall == null) {
        break missingId;
      }

      id = R.id.introWebView;
      AdvancedWebView introWebView = ViewBindings.findChildViewById(rootView, id);
      if (introWebView == null) {
        break missingId;
      }

      ConstraintLayout rootCL = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar so that callers reach its children through ToolbarBinding.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityApplicationCheckBinding((ConstraintLayout) rootView, buttonInstall,
          introWebView, rootCL, binding_toolbar);
    }
    // Reached only through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
