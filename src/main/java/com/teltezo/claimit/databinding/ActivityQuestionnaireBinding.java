/*
 * Binds the views of the questionnaire screen layout to typed final fields, so callers can reach
 * each view without looking it up themselves. A caller either uses one of the two inflate methods,
 * which build the layout and pass its root to bind, or calls bind directly on a root view it
 * already has. bind looks up each required view beneath that root in a fixed order and builds the
 * nested toolbar binding. It then either returns a filled instance or throws on the first id it
 * cannot find. After construction an instance only holds the references; it never creates or
 * changes views itself.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

import im.delight.android.webview.AdvancedWebView;

/**
 * Every public field is final and is set once by the private constructor, so a caller can only get
 * an instance from inflate or bind.
 */
public final class ActivityQuestionnaireBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout bottomCL;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final LinearLayout completionScreen;

  @NonNull
  public final AppCompatTextView confirmQuestion;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final Button finishBTN;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final AdvancedWebView introWebView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageButton nextQuestionBTN;

  @NonNull
  public final TextView percentageTV;

  @NonNull
  public final AppCompatTextView previousQuestion;

  @NonNull
  public final ImageButton previousQuestionBTN;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView questionNumberTV;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * a lookup.
   */
  @NonNull
  public final ConstraintLayout questionnaireActivity;

  @NonNull
  public final AppCompatImageView questionnaireHelp;

  @NonNull
  public final RecyclerView questionsRV;

  @NonNull
  public final CoordinatorLayout rootCL;

  /**
   * This holds a nested binding rather than a view; bind builds it from the view whose id is
   * toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvFinishMessage;

  /**
   * This is the layout's top view, exposed through getRoot; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The constructor is private so that every instance comes from bind, which has already checked
   * each argument for null. The constructor itself only stores the arguments.
   */
  private ActivityQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomCL, @NonNull Button btnOK,
      @NonNull LinearLayout completionScreen, @NonNull AppCompatTextView confirmQuestion,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView dateTV,
      @NonNull Button finishBTN, @NonNull ViewFlipper flipper, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ImageView imgDone,
      @NonNull AdvancedWebView introWebView, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageButton nextQuestionBTN, @NonNull TextView percentageTV,
      @NonNull AppCompatTextView previousQuestion, @NonNull ImageButton previousQuestionBTN,
      @NonNull ProgressBar progressBar, @NonNull TextView questionNumberTV,
      @NonNull ConstraintLayout questionnaireActivity,
      @NonNull AppCompatImageView questionnaireHelp, @NonNull RecyclerView questionsRV,
      @NonNull CoordinatorLayout rootCL, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvFinishMessage) {
    this.rootView = rootView;
    this.bottomCL = bottomCL;
    this.btnOK = btnOK;
    this.completionScreen = completionScreen;
    this.confirmQuestion = confirmQuestion;
    this.constraintLayout = constraintLayout;
    this.dateTV = dateTV;
    this.finishBTN = finishBTN;
    this.flipper = flipper;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imgDone = imgDone;
    this.introWebView = introWebView;
    this.nestedScrollView = nestedScrollView;
    this.nextQuestionBTN = nextQuestionBTN;
    this.percentageTV = percentageTV;
    this.previousQuestion = previousQuestion;
    this.previousQuestionBTN = previousQuestionBTN;
    this.progressBar = progressBar;
    this.questionNumberTV = questionNumberTV;
    this.questionnaireActivity = questionnaireActivity;
    this.questionnaireHelp = questionnaireHelp;
    this.questionsRV = questionsRV;
    this.rootCL = rootCL;
    this.toolbar = toolbar;
    this.tvFinishMessage = tvFinishMessage;
  }

  /**
   * Returns the root that was passed to bind, which is the same object held in
   * questionnaireActivity.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * is left detached.
   */
  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This always inflates with attachToParent false and then adds the root by hand, so bind
   * receives the layout root rather than the parent that LayoutInflater would return when
   * attaching. parent is still passed so the root gets layout params built for that parent. When
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the order written, so the first missing view decides the message. For
   * example, with both btnOK and flipper absent, btnOK is checked first and its name is reported.
   * A root that is not a ConstraintLayout passes the lookups and then fails with
   * ClassCastException at the cast of questionnaireActivity.
   */
  @NonNull
  public static ActivityQuestionnaireBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error message below.
    int id;
    // The labeled block acts as a forward jump: each break skips past the return straight to the
    // error path after the block.
    missingId: {
      id = R.id.bottomCL;
      // findChildViewById searches beneath rootView and returns null when no view has this id. A
      // view with this id but a different type fails with ClassCastException when it is assigned.
      ConstraintLayout bottomCL = ViewBindings.findChildViewById(rootView, id);
      if (bottomCL == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.completionScreen;
      LinearLayout completionScreen = ViewBindings.findChildViewById(rootView, id);
      if (completionScreen == null) {
        break missingId;
      }

      id = R.id.confirmQuestion;
      AppCompatTextView confirmQuestion = ViewBindings.findChildViewById(rootView, id);
      if (confirmQuestion == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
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

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imgDone;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.introWebView;
      AdvancedWebView introWebView = ViewBindings.findChildViewById(rootView, id);
      if (introWebView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nextQuestionBTN;
      ImageButton nextQuestionBTN = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestionBTN == null) {
        break missingId;
      }

      id = R.id.percentageTV;
      TextView percentageTV = ViewBindings.findChildViewById(rootView, id);
      if (percentageTV == null) {
        break missingId;
      }

      id = R.id.previousQuestion;
      AppCompatTextView previousQuestion = ViewBindings.findChildViewById(rootView, id);
      if (previousQuestion == null) {
        break missingId;
      }

      id = R.id.previousQuestionBTN;
      ImageButton previousQuestionBTN = ViewBindings.findChildViewById(rootView, id);
      if (previousQuestionBTN == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.questionNumberTV;
      TextView questionNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberTV == null) {
        break missingId;
      }

      // findChildViewById looks only beneath the root, so the root's own view is taken by a cast
      // instead of being looked up.
      ConstraintLayout questionnaireActivity = (ConstraintLayout) rootView;

      id = R.id.questionnaireHelp;
      AppCompatImageView questionnaireHelp = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireHelp == null) {
        break missingId;
      }

      id = R.id.questionsRV;
      RecyclerView questionsRV = ViewBindings.findChildViewById(rootView, id);
      if (questionsRV == null) {
        break missingId;
      }

      id = R.id.rootCL;
      CoordinatorLayout rootCL = ViewBindings.findChildViewById(rootView, id);
      if (rootCL == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is kept as a plain View because its contents are bound through ToolbarBinding;
      // here only its presence is checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind propagates out of this method before
      // tvFinishMessage is checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvFinishMessage;
      TextView tvFinishMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishMessage == null) {
        break missingId;
      }

      // This is reached only when every check has passed, so no argument is null here. rootView
      // appears twice, as the root and again as questionnaireActivity.
      return new ActivityQuestionnaireBinding((ConstraintLayout) rootView, bottomCL, btnOK,
          completionScreen, confirmQuestion, constraintLayout, dateTV, finishBTN, flipper,
          imageView7, imageView8, imgDone, introWebView, nestedScrollView, nextQuestionBTN,
          percentageTV, previousQuestion, previousQuestionBTN, progressBar, questionNumberTV,
          questionnaireActivity, questionnaireHelp, questionsRV, rootCL, binding_toolbar,
          tvFinishMessage);
    }
    // Turns the numeric id into its full resource name. For example, a missing btnOK gives
    // "Missing required view with ID: com.teltezo.claimit:id/btnOK".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
