/*
 * Binds the visit scheduling layout to final fields: buttons, a view flipper with a completion
 * screen, three lists, a toolbar binding and several labels. A caller gets an instance from
 * inflate, which builds the layout and passes its root to bind, or calls bind on an existing root.
 * bind looks up each required view beneath the root in a fixed order and wraps the toolbar view in
 * its own binding. It throws on the first missing id and otherwise hands every view to the private
 * constructor. Instances only store the references and return the root through getRoot.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * All public fields are final and set once, so an instance can only be obtained from inflate or
 * bind.
 */
public final class ActivityVisitSchedulingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final LinearLayout completionScreen;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final RecyclerView rvSelectedSlots;

  @NonNull
  public final RecyclerView rvTimeslots;

  /**
   * This is a nested binding rather than a view; bind builds it from the view whose id is toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvFinishMessage;

  @NonNull
  public final TextView tvFooterMessage;

  @NonNull
  public final TextView tvSelectionDescription;

  @NonNull
  public final TextView tvSelectionLabel;

  @NonNull
  public final TextView tvTimeslotLabel;

  /**
   * The constructor is private, so every argument it receives has already passed bind's null
   * checks; it only stores them.
   */
  private ActivityVisitSchedulingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnFinish,
      @NonNull LinearLayout completionScreen, @NonNull ViewFlipper flipper,
      @NonNull ImageView imgDone, @NonNull RecyclerView rvDays,
      @NonNull RecyclerView rvSelectedSlots, @NonNull RecyclerView rvTimeslots,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvDateLabel,
      @NonNull TextView tvFinishMessage, @NonNull TextView tvFooterMessage,
      @NonNull TextView tvSelectionDescription, @NonNull TextView tvSelectionLabel,
      @NonNull TextView tvTimeslotLabel) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnFinish = btnFinish;
    this.completionScreen = completionScreen;
    this.flipper = flipper;
    this.imgDone = imgDone;
    this.rvDays = rvDays;
    this.rvSelectedSlots = rvSelectedSlots;
    this.rvTimeslots = rvTimeslots;
    this.toolbar = toolbar;
    this.tvDateLabel = tvDateLabel;
    this.tvFinishMessage = tvFinishMessage;
    this.tvFooterMessage = tvFooterMessage;
    this.tvSelectionDescription = tvSelectionDescription;
    this.tvSelectionLabel = tvSelectionLabel;
    this.tvTimeslotLabel = tvTimeslotLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no parent layout params and stays
   * detached.
   */
  @NonNull
  public static ActivityVisitSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This inflates unattached even when attaching is requested, then adds the root itself, so bind
   * gets the layout root and not the parent. parent is still passed for its layout params and must
   * be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityVisitSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_visit_scheduling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the written order, so the first missing one is the one reported. For
   * example, with rvTimeslots and tvDateLabel both absent, rvTimeslots is checked earlier and is
   * named in the message.
   */
  @NonNull
  public static ActivityVisitSchedulingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error message below.
    int id;
    // Each break jumps past the return to the code after the block, carrying the id last assigned.
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById searches beneath rootView and returns null when nothing has this id. A
      // view with this id but another type fails with ClassCastException on assignment.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.completionScreen;
      LinearLayout completionScreen = ViewBindings.findChildViewById(rootView, id);
      if (completionScreen == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.imgDone;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.rvDays;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.rvSelectedSlots;
      RecyclerView rvSelectedSlots = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedSlots == null) {
        break missingId;
      }

      id = R.id.rvTimeslots;
      RecyclerView rvTimeslots = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeslots == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is taken as a plain View because only its presence is checked here;
      // ToolbarBinding.bind handles what is inside it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // An exception from ToolbarBinding.bind leaves this method before any of the text views
      // after it are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvDateLabel;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvFinishMessage;
      TextView tvFinishMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishMessage == null) {
        break missingId;
      }

      id = R.id.tvFooterMessage;
      TextView tvFooterMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterMessage == null) {
        break missingId;
      }

      id = R.id.tvSelectionDescription;
      TextView tvSelectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionDescription == null) {
        break missingId;
      }

      id = R.id.tvSelectionLabel;
      TextView tvSelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionLabel == null) {
        break missingId;
      }

      id = R.id.tvTimeslotLabel;
      TextView tvTimeslotLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeslotLabel == null) {
        break missingId;
      }

      // Every argument here has passed its check, so none is null. The cast of rootView throws
      // ClassCastException when the root is not a ConstraintLayout, and that happens only after
      // all the lookups have succeeded.
      return new ActivityVisitSchedulingBinding((ConstraintLayout) rootView, btnContinue, btnFinish,
          completionScreen, flipper, imgDone, rvDays, rvSelectedSlots, rvTimeslots, binding_toolbar,
          tvDateLabel, tvFinishMessage, tvFooterMessage, tvSelectionDescription, tvSelectionLabel,
          tvTimeslotLabel);
    }
    // Resolves the numeric id to its full name for the message. For example, a missing rvDays
    // gives "com.teltezo.claimit:id/rvDays".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
