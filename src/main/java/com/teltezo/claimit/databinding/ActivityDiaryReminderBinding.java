/*
 * Wraps the activity_diary_reminder layout in an object that gives callers typed, non-null
 * references to its views, so they read a field instead of looking up ids themselves. Callers get
 * an instance either from inflate, which builds the view tree from the layout and passes it to
 * bind, or by calling bind on a tree that already exists. bind looks up every required id under
 * the root in a fixed order and constructs the object only once all of them are found; otherwise
 * it throws, naming the first absent id. The fields are final, so one instance stays tied to one
 * inflated tree.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * Has no logic beyond construction: every public field is final, and the private constructor,
 * which only bind calls, sets each one exactly once.
 */
public final class ActivityDiaryReminderBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; it is the same object as rootCL because bind takes
   * both from the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddEpisode;

  @NonNull
  public final Button btnNoEpisode;

  @NonNull
  public final Button btnSubmitFirst;

  @NonNull
  public final Button btnSubmitSecond;

  @NonNull
  public final LinearLayout completionScreen;

  @NonNull
  public final Button finishBTN;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final ImageView ivDividerLineFirst;

  @NonNull
  public final ImageView ivDividerLineSecond;

  @NonNull
  public final LinearLayout llEntries;

  @NonNull
  public final LinearLayout llFirstQuestion;

  @NonNull
  public final LinearLayout llListingMain;

  @NonNull
  public final LinearLayout llSecondQuestion;

  @NonNull
  public final TextView questionNumberTV;

  @NonNull
  public final TextView questionNumberTV2;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The root view itself rather than a child found by id, since bind takes it directly from the
   * root.
   */
  @NonNull
  public final ConstraintLayout rootCL;

  /**
   * Holds the ToolbarBinding built from the view found under R.id.toolbar, not that view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatEditText tpFirst;

  @NonNull
  public final AppCompatEditText tpSecond;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final TextView tvFinishMessage;

  @NonNull
  public final TextView tvFirstDateTime;

  @NonNull
  public final TextView tvMiddleText;

  @NonNull
  public final TextView tvNumberOfEntries;

  @NonNull
  public final TextView tvQuestionFirst;

  @NonNull
  public final TextView tvQuestionSecond;

  @NonNull
  public final TextView tvSecondDateTime;

  @NonNull
  public final TextView tvTopText;

  /**
   * Only stores its arguments and checks nothing, so the non-null guarantee on the fields depends
   * on bind having already rejected any absent view.
   */
  private ActivityDiaryReminderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddEpisode,
      @NonNull Button btnNoEpisode, @NonNull Button btnSubmitFirst, @NonNull Button btnSubmitSecond,
      @NonNull LinearLayout completionScreen, @NonNull Button finishBTN, @NonNull ViewFlipper flipper,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imgDone,
      @NonNull ImageView ivDividerLineFirst, @NonNull ImageView ivDividerLineSecond,
      @NonNull LinearLayout llEntries, @NonNull LinearLayout llFirstQuestion,
      @NonNull LinearLayout llListingMain, @NonNull LinearLayout llSecondQuestion,
      @NonNull TextView questionNumberTV, @NonNull TextView questionNumberTV2,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootCL,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatEditText tpFirst,
      @NonNull AppCompatEditText tpSecond, @NonNull TextView tvBottomText,
      @NonNull TextView tvFinishMessage, @NonNull TextView tvFirstDateTime,
      @NonNull TextView tvMiddleText, @NonNull TextView tvNumberOfEntries,
      @NonNull TextView tvQuestionFirst, @NonNull TextView tvQuestionSecond,
      @NonNull TextView tvSecondDateTime, @NonNull TextView tvTopText) {
    this.rootView = rootView;
    this.btnAddEpisode = btnAddEpisode;
    this.btnNoEpisode = btnNoEpisode;
    this.btnSubmitFirst = btnSubmitFirst;
    this.btnSubmitSecond = btnSubmitSecond;
    this.completionScreen = completionScreen;
    this.finishBTN = finishBTN;
    this.flipper = flipper;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imgDone = imgDone;
    this.ivDividerLineFirst = ivDividerLineFirst;
    this.ivDividerLineSecond = ivDividerLineSecond;
    this.llEntries = llEntries;
    this.llFirstQuestion = llFirstQuestion;
    this.llListingMain = llListingMain;
    this.llSecondQuestion = llSecondQuestion;
    this.questionNumberTV = questionNumberTV;
    this.questionNumberTV2 = questionNumberTV2;
    this.recyclerView = recyclerView;
    this.rootCL = rootCL;
    this.toolbar = toolbar;
    this.tpFirst = tpFirst;
    this.tpSecond = tpSecond;
    this.tvBottomText = tvBottomText;
    this.tvFinishMessage = tvFinishMessage;
    this.tvFirstDateTime = tvFirstDateTime;
    this.tvMiddleText = tvMiddleText;
    this.tvNumberOfEntries = tvNumberOfEntries;
    this.tvQuestionFirst = tvQuestionFirst;
    this.tvQuestionSecond = tvQuestionSecond;
    this.tvSecondDateTime = tvSecondDateTime;
    this.tvTopText = tvTopText;
  }

  /**
   * Returns the top of the bound tree; a caller that inflated with attachToParent false must add
   * this view somewhere itself before it can be shown.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static ActivityDiaryReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it is passed to the inflater so the root's layout parameters are
   * generated from it, but the inflater is always told not to attach. Attaching, if requested,
   * happens afterwards through addView. attachToParent true with a null parent therefore fails at
   * parent.addView, so a parent is required whenever attaching is requested.
   */
  @NonNull
  public static ActivityDiaryReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diary_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree still goes through bind, so a layout that lacks any expected id throws here as
    // well.
    return bind(root);
  }

  /**
   * Accepts any tree that is already inflated. The root must be a ConstraintLayout that contains
   * every id listed below. A root of another class fails at the casts with ClassCastException, and
   * a view found under an id but of another class fails the same way at its assignment.
   */
  @NonNull
  public static ActivityDiaryReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes its id into id before breaking on null, so when control falls out of the
    // block, id names the view that was not found, and later ids are never searched.
    missingId: {
      id = R.id.btnAddEpisode;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing under the root has the id; it also returns null if rootView is not a
      // ViewGroup, in which case the very first lookup breaks out.
      Button btnAddEpisode = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEpisode == null) {
        break missingId;
      }

      id = R.id.btnNoEpisode;
      Button btnNoEpisode = ViewBindings.findChildViewById(rootView, id);
      if (btnNoEpisode == null) {
        break missingId;
      }

      id = R.id.btnSubmitFirst;
      Button btnSubmitFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitFirst == null) {
        break missingId;
      }

      id = R.id.btnSubmitSecond;
      Button btnSubmitSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitSecond == null) {
        break missingId;
      }

      id = R.id.completionScreen;
      LinearLayout completionScreen = ViewBindings.findChildViewById(rootView, id);
      if (completionScreen == null) {
        break missingId;
      }

      id = R.id.finishBTN;
      Button finishBTN = ViewBindings.findChildViewById(rootView, id);
      if (finishBTN == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imgDone;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.ivDividerLineFirst;
      ImageView ivDividerLineFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivDividerLineFirst == null) {
        break missingId;
      }

      id = R.id.ivDividerLineSecond;
      ImageView ivDividerLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivDividerLineSecond == null) {
        break missingId;
      }

      id = R.id.llEntries;
      LinearLayout llEntries = ViewBindings.findChildViewById(rootView, id);
      if (llEntries == null) {
        break missingId;
      }

      id = R.id.llFirstQuestion;
      LinearLayout llFirstQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llFirstQuestion == null) {
        break missingId;
      }

      id = R.id.llListingMain;
      LinearLayout llListingMain = ViewBindings.findChildViewById(rootView, id);
      if (llListingMain == null) {
        break missingId;
      }

      id = R.id.llSecondQuestion;
      LinearLayout llSecondQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llSecondQuestion == null) {
        break missingId;
      }

      id = R.id.questionNumberTV;
      TextView questionNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberTV == null) {
        break missingId;
      }

      id = R.id.questionNumberTV2;
      TextView questionNumberTV2 = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberTV2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootCL is taken from the root itself rather than looked up by id, because
      // findChildViewById never matches the view it starts from.
      ConstraintLayout rootCL = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      // Typed as a plain View because it is not stored; it is passed to ToolbarBinding.bind below,
      // and the field keeps that call's result.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so this method never passes null to
      // ToolbarBinding.bind.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tpFirst;
      AppCompatEditText tpFirst = ViewBindings.findChildViewById(rootView, id);
      if (tpFirst == null) {
        break missingId;
      }

      id = R.id.tpSecond;
      AppCompatEditText tpSecond = ViewBindings.findChildViewById(rootView, id);
      if (tpSecond == null) {
        break missingId;
      }

      id = R.id.tvBottomText;
      TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tvFinishMessage;
      TextView tvFinishMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishMessage == null) {
        break missingId;
      }

      id = R.id.tvFirstDateTime;
      TextView tvFirstDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDateTime == null) {
        break missingId;
      }

      id = R.id.tvMiddleText;
      TextView tvMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleText == null) {
        break missingId;
      }

      id = R.id.tvNumberOfEntries;
      TextView tvNumberOfEntries = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfEntries == null) {
        break missingId;
      }

      id = R.id.tvQuestionFirst;
      TextView tvQuestionFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionFirst == null) {
        break missingId;
      }

      id = R.id.tvQuestionSecond;
      TextView tvQuestionSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionSecond == null) {
        break missingId;
      }

      id = R.id.tvSecondDateTime;
      TextView tvSecondDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDateTime == null) {
        break missingId;
      }

      id = R.id.tvTopText;
      TextView tvTopText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast once more here, and because
      // rootCL came from the same root, both fields hold the same object.
      return new ActivityDiaryReminderBinding((ConstraintLayout) rootView, btnAddEpisode,
          btnNoEpisode, btnSubmitFirst, btnSubmitSecond, completionScreen, finishBTN, flipper,
          imageView1, imageView2, imgDone, ivDividerLineFirst, ivDividerLineSecond, llEntries,
          llFirstQuestion, llListingMain, llSecondQuestion, questionNumberTV, questionNumberTV2,
          recyclerView, rootCL, binding_toolbar, tpFirst, tpSecond, tvBottomText, tvFinishMessage,
          tvFirstDateTime, tvMiddleText, tvNumberOfEntries, tvQuestionFirst, tvQuestionSecond,
          tvSecondDateTime, tvTopText);
    }
    // Turns the integer id into its readable resource name, of the form package:id/entry. For
    // example, if every view before btnSubmitFirst is found but that one is not, id is still
    // R.id.btnSubmitFirst and the message ends with package:id/btnSubmitFirst.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException instead of returning null, so inflate and bind either return a
    // fully populated binding or fail at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
