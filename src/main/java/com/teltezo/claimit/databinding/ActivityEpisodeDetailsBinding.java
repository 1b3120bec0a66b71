/*
 * Binds the activity_episode_details layout, a nested toolbar binding and two text views under a
 * ConstraintLayout root. Instances come from inflate or bind, and bind fails with a
 * NullPointerException that names the first absent id.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class ActivityEpisodeDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvEpisodeDetails;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the root, the toolbar binding and the two text views without checking them; only bind
   * calls it.
   */
  private ActivityEpisodeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvEpisodeDetails,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvEpisodeDetails = tvEpisodeDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpisodeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent for layout parameters but is told not to attach. If attachToParent is
   * true, the view is added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ActivityEpisodeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_episode_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpisodeDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The toolbar is checked first, so when it is absent the error names the toolbar, whatever
      // else is missing.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the ToolbarBinding is kept; this object does not store the raw toolbar view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvEpisodeDetails;
      TextView tvEpisodeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeDetails == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityEpisodeDetailsBinding((ConstraintLayout) rootView, binding_toolbar,
          tvEpisodeDetails, tvTitle);
    }
    // Reached only by a break; id holds the first absent view's resource, resolved here to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
