/*
 * Lookup of the seven children of activity_display_message under a ConstraintLayout root: a
 * button, two linear layouts, the toolbar, two text views and an AdvancedWebView from the
 * im.delight library. inflate creates the layout and calls bind, and bind can also take a view
 * inflated elsewhere. A binding is built only once all seven lookups succeed, so its fields are
 * never null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;
import im.delight.android.webview.AdvancedWebView;

/**
 * Typed references to the views of activity_display_message.
 */
public final class ActivityDisplayMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout linearHelp;

  @NonNull
  public final LinearLayout llButtonView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvEulaMsg;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final AdvancedWebView webView;

  private ActivityDisplayMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOk,
      @NonNull LinearLayout linearHelp,
      @NonNull LinearLayout llButtonView,
      @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvEulaMsg,
      @NonNull TextView tvNeedHelp,
      @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.linearHelp = linearHelp;
    this.llButtonView = llButtonView;
    this.toolbar = toolbar;
    this.tvEulaMsg = tvEulaMsg;
    this.tvNeedHelp = tvNeedHelp;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no parent layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the ConstraintLayout root; attaching, when asked,
    // follows via addView.
    View root = inflater.inflate(R.layout.activity_display_message, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayMessageBinding bind(@NonNull View rootView) {
    // The first absent view ends the search, and only its id goes into the error.
    int id;
    // Checks run btnOk, linearHelp, llButtonView, toolbar, tvEulaMsg, tvNeedHelp, webView; with
    // the toolbar absent, the three before it pass and the error names toolbar.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.linearHelp;
      // linearHelp and llButtonView must both be LinearLayouts in the layout, since each lookup
      // result is assigned to that type.
      LinearLayout linearHelp = ViewBindings.findChildViewById(rootView, id);
      if (linearHelp == null) {
        break missingId;
      }

      id = R.id.llButtonView;
      LinearLayout llButtonView = ViewBindings.findChildViewById(rootView, id);
      if (llButtonView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built right away, before tvEulaMsg is looked up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvEulaMsg;
      TextView tvEulaMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEulaMsg == null) {
        break missingId;
      }

      id = R.id.tvNeedHelp;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = R.id.webView;
      // The lookup result is assigned as AdvancedWebView, so a view of another class under this id
      // throws ClassCastException here.
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout.
      return new ActivityDisplayMessageBinding((ConstraintLayout) rootView, btnOk, linearHelp, llButtonView, binding_toolbar, tvEulaMsg, tvNeedHelp, webView);
    }
    // getResourceName renders the failed id as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
