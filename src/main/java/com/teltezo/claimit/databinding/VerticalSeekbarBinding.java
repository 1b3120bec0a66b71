/*
 * Collects the 55 named child views of vertical_seekbar under its ConstraintLayout root, so
 * callers use typed fields instead of id lookups. Most fall into numbered families: six
 * ivPainLevel images for even indexes 0 to 10, and eleven each of line, lineView, tvVal and
 * tvValue for indexes 0 to 10. Besides these come two ConstraintLayouts, two RangeSeekBars and
 * tvSelectedValue. inflate builds the layout and hands it to bind, which resolves all 55 ids in
 * turn and creates the binding only when every one is found. Any absent id stops the process with
 * an exception naming it.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.views.verticalseekbar.RangeSeekBar;

/**
 * Typed references to the views of vertical_seekbar.
 */
public final class VerticalSeekbarBinding implements ViewBinding {
  /**
   * Top view of the layout, distinct from the two ConstraintLayout fields below, which are
   * children found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both named ConstraintLayout children are required, and bind fails if either id is absent, so
   * neither can leave the layout while its field remains.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutWithFaces;

  @NonNull
  public final ConstraintLayout constraintLayoutWithoutFaces;

  /**
   * Only even indexes exist in this family (0, 10, 2, 4, 6, 8), six images in all, so there is no
   * ivPainLevel1 or ivPainLevel5 to reference.
   */
  @NonNull
  public final ImageView ivPainLevel0;

  /**
   * Declared right after ivPainLevel0 because fields follow textual id order, not numeric order;
   * ivPainLevel2 comes next.
   */
  @NonNull
  public final ImageView ivPainLevel10;

  @NonNull
  public final ImageView ivPainLevel2;

  @NonNull
  public final ImageView ivPainLevel4;

  @NonNull
  public final ImageView ivPainLevel6;

  @NonNull
  public final ImageView ivPainLevel8;

  /**
   * line0 to line10 are held as plain View, so only View methods such as visibility and background
   * are available without a cast.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line10;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  /**
   * lineView0 to lineView10 form a second family of eleven plain Views, separate from line0 to
   * line10 despite the matching indexes.
   */
  @NonNull
  public final View lineView0;

  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView10;

  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView3;

  @NonNull
  public final View lineView4;

  @NonNull
  public final View lineView5;

  @NonNull
  public final View lineView6;

  @NonNull
  public final View lineView7;

  @NonNull
  public final View lineView8;

  @NonNull
  public final View lineView9;

  /**
   * tvSelectedValue is the only text view outside the numbered families, and it is looked up
   * before all of them.
   */
  @NonNull
  public final TextView tvSelectedValue;

  /**
   * tvVal0 to tvVal10 are eleven TextViews, declared in textual id order 0, 1, 10, then 2 to 9.
   */
  @NonNull
  public final TextView tvVal0;

  @NonNull
  public final TextView tvVal1;

  @NonNull
  public final TextView tvVal10;

  @NonNull
  public final TextView tvVal2;

  @NonNull
  public final TextView tvVal3;

  @NonNull
  public final TextView tvVal4;

  @NonNull
  public final TextView tvVal5;

  @NonNull
  public final TextView tvVal6;

  @NonNull
  public final TextView tvVal7;

  @NonNull
  public final TextView tvVal8;

  @NonNull
  public final TextView tvVal9;

  /**
   * tvValue0 to tvValue10 are declared as TextView like the tvVal family; the two families differ
   * only in their ids.
   */
  @NonNull
  public final TextView tvValue0;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue10;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvValue6;

  @NonNull
  public final TextView tvValue7;

  @NonNull
  public final TextView tvValue8;

  @NonNull
  public final TextView tvValue9;

  /**
   * verticalRangeSeekBar and verticalRangeSeekBarView are two distinct instances of the custom
   * RangeSeekBar from the presentation views package, and both must be present.
   */
  @NonNull
  public final RangeSeekBar verticalRangeSeekBar;

  @NonNull
  public final RangeSeekBar verticalRangeSeekBarView;

  /**
   * Parameter order matches the argument order in bind exactly. Many parameters share a type, so
   * swapping two in either place would still compile and bind the wrong view.
   */
  private VerticalSeekbarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayoutWithFaces, @NonNull ConstraintLayout constraintLayoutWithoutFaces, @NonNull ImageView ivPainLevel0, @NonNull ImageView ivPainLevel10, @NonNull ImageView ivPainLevel2, @NonNull ImageView ivPainLevel4, @NonNull ImageView ivPainLevel6, @NonNull ImageView ivPainLevel8, @NonNull View line0, @NonNull View line1, @NonNull View line10, @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5, @NonNull View line6, @NonNull View line7, @NonNull View line8, @NonNull View line9, @NonNull View lineView0, @NonNull View lineView1, @NonNull View lineView10, @NonNull View lineView2, @NonNull View lineView3, @NonNull View lineView4, @NonNull View lineView5, @NonNull View lineView6, @NonNull View lineView7, @NonNull View lineView8, @NonNull View lineView9, @NonNull TextView tvSelectedValue, @NonNull TextView tvVal0, @NonNull TextView tvVal1, @NonNull TextView tvVal10, @NonNull TextView tvVal2, @NonNull TextView tvVal3, @NonNull TextView tvVal4, @NonNull TextView tvVal5, @NonNull TextView tvVal6, @NonNull TextView tvVal7, @NonNull TextView tvVal8, @NonNull TextView tvVal9, @NonNull TextView tvValue0, @NonNull TextView tvValue1, @NonNull TextView tvValue10, @NonNull TextView tvValue2, @NonNull TextView tvValue3, @NonNull TextView tvValue4, @NonNull TextView tvValue5, @NonNull TextView tvValue6, @NonNull TextView tvValue7, @NonNull TextView tvValue8, @NonNull TextView tvValue9, @NonNull RangeSeekBar verticalRangeSeekBar, @NonNull RangeSeekBar verticalRangeSeekBarView) {
    // Assignments mirror the parameter list one to one. No view is checked here, so non-null
    // fields rest entirely on bind.
    this.rootView = rootView;
    this.constraintLayoutWithFaces = constraintLayoutWithFaces;
    this.constraintLayoutWithoutFaces = constraintLayoutWithoutFaces;
    this.ivPainLevel0 = ivPainLevel0;
    this.ivPainLevel10 = ivPainLevel10;
    this.ivPainLevel2 = ivPainLevel2;
    this.ivPainLevel4 = ivPainLevel4;
    this.ivPainLevel6 = ivPainLevel6;
    this.ivPainLevel8 = ivPainLevel8;
    this.line0 = line0;
    this.line1 = line1;
    this.line10 = line10;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.lineView0 = lineView0;
    this.lineView1 = lineView1;
    this.lineView10 = lineView10;
    this.lineView2 = lineView2;
    this.lineView3 = lineView3;
    this.lineView4 = lineView4;
    this.lineView5 = lineView5;
    this.lineView6 = lineView6;
    this.lineView7 = lineView7;
    this.lineView8 = lineView8;
    this.lineView9 = lineView9;
    this.tvSelectedValue = tvSelectedValue;
    this.tvVal0 = tvVal0;
    this.tvVal1 = tvVal1;
    this.tvVal10 = tvVal10;
    this.tvVal2 = tvVal2;
    this.tvVal3 = tvVal3;
    this.tvVal4 = tvVal4;
    this.tvVal5 = tvVal5;
    this.tvVal6 = tvVal6;
    this.tvVal7 = tvVal7;
    this.tvVal8 = tvVal8;
    this.tvVal9 = tvVal9;
    this.tvValue0 = tvValue0;
    this.tvValue1 = tvValue1;
    this.tvValue10 = tvValue10;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvValue7 = tvValue7;
    this.tvValue8 = tvValue8;
    this.tvValue9 = tvValue9;
    this.verticalRangeSeekBar = verticalRangeSeekBar;
    this.verticalRangeSeekBarView = verticalRangeSeekBarView;
  }

  /**
   * Returns the same root object on every call: the view that inflate created or the one passed to
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no layout params from a container; the
    // ConstraintLayout gets them when the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attachment, when requested, happens through addView
    // below, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.vertical_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all 55 lookups on the freshly inflated tree, so a layout edit that drops any
    // id fails on every inflate, not only when that view is used.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids. The root is not looked up by id, only cast, so it
   * is matched by type alone.
   */
  @NonNull
  public static VerticalSeekbarBinding bind(@NonNull View rootView) {
    // id always holds the most recent id tried, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in the fixed order below, which sorts ids as text: line10 is checked after
      // line1 and before line2. With both line2 and line10 missing, the exception names line10.
      id = R.id.constraintLayoutWithFaces;
      ConstraintLayout constraintLayoutWithFaces = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutWithFaces == null) {
        break missingId;
      }

      // Both container lookups come first, so a missing container is reported before any missing
      // child view.
      id = R.id.constraintLayoutWithoutFaces;
      ConstraintLayout constraintLayoutWithoutFaces = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutWithoutFaces == null) {
        break missingId;
      }

      // Six image lookups in the same textual order: ivPainLevel0, ivPainLevel10, then 2, 4, 6, 8.
      id = R.id.ivPainLevel0;
      ImageView ivPainLevel0 = ViewBindings.findChildViewById(rootView, id);
      if (ivPainLevel0 == null) {
        break missingId;
      }

      id = R.id.ivPainLevel10;
      ImageView ivPainLevel10 = ViewBindings.findChildViewById(rootView, id);
      if (ivPainLevel10 == null) {
        break missingId;
      }

      id = R.id.ivPainLevel2;
      ImageView ivPainLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPainLevel2 == null) {
        break missingId;
      }

      id = R.id.ivPainLevel4;
      ImageView ivPainLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPainLevel4 == null) {
        break missingId;
      }

      id = R.id.ivPainLevel6;
      ImageView ivPainLevel6 = ViewBindings.findChildViewById(rootView, id);
      if (ivPainLevel6 == null) {
        break missingId;
      }

      id = R.id.ivPainLevel8;
      ImageView ivPainLevel8 = ViewBindings.findChildViewById(rootView, id);
      if (ivPainLevel8 == null) {
        break missingId;
      }

      // Eleven plain View lookups for line0 to line10. findChildViewById is generic, so the
      // declared type View accepts any view class here.
      id = R.id.line0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      // A second run of eleven View lookups, for lineView0 to lineView10, again with the 10 entry
      // checked third.
      id = R.id.lineView0;
      View lineView0 = ViewBindings.findChildViewById(rootView, id);
      if (lineView0 == null) {
        break missingId;
      }

      id = R.id.lineView1;
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.lineView10;
      View lineView10 = ViewBindings.findChildViewById(rootView, id);
      if (lineView10 == null) {
        break missingId;
      }

      id = R.id.lineView2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.lineView3;
      View lineView3 = ViewBindings.findChildViewById(rootView, id);
      if (lineView3 == null) {
        break missingId;
      }

      id = R.id.lineView4;
      View lineView4 = ViewBindings.findChildViewById(rootView, id);
      if (lineView4 == null) {
        break missingId;
      }

      id = R.id.lineView5;
      View lineView5 = ViewBindings.findChildViewById(rootView, id);
      if (lineView5 == null) {
        break missingId;
      }

      id = R.id.lineView6;
      View lineView6 = ViewBindings.findChildViewById(rootView, id);
      if (lineView6 == null) {
        break missingId;
      }

      id = R.id.lineView7;
      View lineView7 = ViewBindings.findChildViewById(rootView, id);
      if (lineView7 == null) {
        break missingId;
      }

      id = R.id.lineView8;
      View lineView8 = ViewBindings.findChildViewById(rootView, id);
      if (lineView8 == null) {
        break missingId;
      }

      id = R.id.lineView9;
      View lineView9 = ViewBindings.findChildViewById(rootView, id);
      if (lineView9 == null) {
        break missingId;
      }

      // From here every lookup assigns to a TextView variable. A view with one of these ids that
      // is not a TextView throws ClassCastException instead of the missing-view exception.
      id = R.id.tvSelectedValue;
      TextView tvSelectedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedValue == null) {
        break missingId;
      }

      // The tvVal family: eleven lookups in index order 0, 1, 10, then 2 through 9.
      id = R.id.tvVal0;
      TextView tvVal0 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal0 == null) {
        break missingId;
      }

      id = R.id.tvVal1;
      TextView tvVal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal1 == null) {
        break missingId;
      }

      id = R.id.tvVal10;
      TextView tvVal10 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal10 == null) {
        break missingId;
      }

      id = R.id.tvVal2;
      TextView tvVal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal2 == null) {
        break missingId;
      }

      id = R.id.tvVal3;
      TextView tvVal3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal3 == null) {
        break missingId;
      }

      id = R.id.tvVal4;
      TextView tvVal4 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal4 == null) {
        break missingId;
      }

      id = R.id.tvVal5;
      TextView tvVal5 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal5 == null) {
        break missingId;
      }

      id = R.id.tvVal6;
      TextView tvVal6 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal6 == null) {
        break missingId;
      }

      id = R.id.tvVal7;
      TextView tvVal7 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal7 == null) {
        break missingId;
      }

      id = R.id.tvVal8;
      TextView tvVal8 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal8 == null) {
        break missingId;
      }

      id = R.id.tvVal9;
      TextView tvVal9 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal9 == null) {
        break missingId;
      }

      // The tvValue family: eleven lookups in the same order as tvVal.
      id = R.id.tvValue0;
      TextView tvValue0 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue0 == null) {
        break missingId;
      }

      id = R.id.tvValue1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tvValue10;
      TextView tvValue10 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue10 == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tvValue3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tvValue4;
      TextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tvValue5;
      TextView tvValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue5 == null) {
        break missingId;
      }

      id = R.id.tvValue6;
      TextView tvValue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue6 == null) {
        break missingId;
      }

      id = R.id.tvValue7;
      TextView tvValue7 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue7 == null) {
        break missingId;
      }

      id = R.id.tvValue8;
      TextView tvValue8 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue8 == null) {
        break missingId;
      }

      id = R.id.tvValue9;
      TextView tvValue9 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue9 == null) {
        break missingId;
      }

      // The last two lookups fetch the RangeSeekBars; reaching the return below means all 55 ids
      // resolved.
      id = R.id.verticalRangeSeekBar;
      RangeSeekBar verticalRangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalRangeSeekBar == null) {
        break missingId;
      }

      // verticalRangeSeekBarView is looked up last, so it is reported only when every other view
      // exists.
      id = R.id.verticalRangeSeekBarView;
      RangeSeekBar verticalRangeSeekBarView = ViewBindings.findChildViewById(rootView, id);
      if (verticalRangeSeekBarView == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong type shows up only after every child lookup
      // has succeeded, and then as ClassCastException.
      return new VerticalSeekbarBinding((ConstraintLayout) rootView, constraintLayoutWithFaces, constraintLayoutWithoutFaces, ivPainLevel0, ivPainLevel10, ivPainLevel2, ivPainLevel4, ivPainLevel6, ivPainLevel8, line0, line1, line10, line2, line3, line4, line5, line6, line7, line8, line9, lineView0, lineView1, lineView10, lineView2, lineView3, lineView4, lineView5, lineView6, lineView7, lineView8, lineView9, tvSelectedValue, tvVal0, tvVal1, tvVal10, tvVal2, tvVal3, tvVal4, tvVal5, tvVal6, tvVal7, tvVal8, tvVal9, tvValue0, tvValue1, tvValue10, tvValue2, tvValue3, tvValue4, tvValue5, tvValue6, tvValue7, tvValue8, tvValue9, verticalRangeSeekBar, verticalRangeSeekBarView);
    }
    // Resolves the int id to its package:id/name string; for a missing tvVal7 the message ends in
    // id/tvVal7.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception carrying the name, not as a null field. No binding is
    // returned, so no caller ever sees a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
