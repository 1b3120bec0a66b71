/*
 * Inflates or binds item_bladder_episode and holds its four TextView children as public final
 * fields beside a private ConstraintLayout root. Callers get an instance only from bind, either
 * directly or through one of the inflate overloads. bind checks the four ids in a fixed sequence
 * before constructing anything, so a returned binding always has every field set.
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

public final class ItemBladderEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvReportedDate;

  @NonNull
  public final TextView tvViewDetail;

  private ItemBladderEpisodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvReportedDate,
      @NonNull TextView tvViewDetail) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvReportedDate = tvReportedDate;
    this.tvViewDetail = tvViewDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBladderEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBladderEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately, so that the layout
    // root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.item_bladder_episode, parent, false);
    // If attachToParent is true and parent is null, this fails with NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBladderEpisodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is tvName, tvNumber, tvReportedDate, tvViewDetail. If tvNumber and
      // tvViewDetail are both missing, the thrown message names tvNumber, and the later ids are
      // never searched.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvReportedDate;
      TextView tvReportedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportedDate == null) {
        break missingId;
      }

      id = R.id.tvViewDetail;
      TextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      return new ItemBladderEpisodeBinding((ConstraintLayout) rootView, tvName, tvNumber,
          tvReportedDate, tvViewDetail);
    }
    // id holds the value from whichever lookup broke out of the block, so the message names
    // exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
