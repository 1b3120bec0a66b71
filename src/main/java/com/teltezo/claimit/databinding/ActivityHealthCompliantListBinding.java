/*
 * Typed lookup for activity_health_compliant_list: the btnAddEntry button, a recycler view, the
 * toolbar as a nested ToolbarBinding, three text views and a plain View. inflate creates the
 * layout and hands its root to bind, which fills the fields in declaration order and builds a
 * binding only when every view is present. A missing view yields a NullPointerException with that
 * view's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltezo.claimit.R;

/**
 * Typed references to the views of activity_health_compliant_list.
 */
public final class ActivityHealthCompliantListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddEntry;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescriptionMessage;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Private; bind is the only caller, after all seven lookups have passed.
   */
  private ActivityHealthCompliantListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddEntry, @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbar, @NonNull TextView tvCount, @NonNull TextView tvDescriptionMessage, @NonNull TextView tvDescriptionTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnAddEntry = btnAddEntry;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvDescriptionMessage = tvDescriptionMessage;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthCompliantListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no parent layout params, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthCompliantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; the root is added to the parent
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.activity_health_compliant_list, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthCompliantListBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set; with tvCount missing, btnAddEntry,
    // recyclerView and toolbar pass and the message names tvCount.
    missingId: {
      id = R.id.btnAddEntry;
      Button btnAddEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEntry == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Assigned as RecyclerView, so another class under this id throws ClassCastException instead
      // of breaking out.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens before tvCount is searched.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDescriptionMessage;
      TextView tvDescriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionMessage == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Typed as plain View, so any view class under this id satisfies the lookup; only its
      // absence fails.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new ActivityHealthCompliantListBinding((LinearLayout) rootView, btnAddEntry, recyclerView, binding_toolbar, tvCount, tvDescriptionMessage, tvDescriptionTitle, viewDivider);
    }
    // Resource name of the failed id, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
