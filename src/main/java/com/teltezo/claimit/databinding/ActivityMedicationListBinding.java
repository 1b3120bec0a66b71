/*
 * Gives typed access to seventeen named views of activity_medication_list under a LinearLayout
 * root. These are five buttons, a checkbox, two inner LinearLayouts, a RecyclerView, six
 * TextViews, a ViewFlipper and an included toolbar held as a ToolbarBinding. inflate builds the
 * tree and passes it to bind, which searches for each view by id in alphabetical field order and
 * throws a NullPointerException naming the first missing id. A binding is created only when all
 * seventeen lookups succeed, so every public field is non-null.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teltezo.claimit.R;

/**
 * Typed references to the views of activity_medication_list.
 */
public final class ActivityMedicationListBinding implements ViewBinding {
  /**
   * The inflated root; it is not searched by id and is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final CheckBox confirmationCheck;

  @NonNull
  public final LinearLayout linearEmptyMessage;

  @NonNull
  public final LinearLayout llButtonView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included toolbar; the toolbar's own views are reached through it rather
   * than from this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvEmptyConfirmMsg;

  @NonNull
  public final TextView tvFooterDescription;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMedicationDescription;

  @NonNull
  public final TextView tvNumberOfEntries;

  /**
   * Typed as ViewFlipper; bind looks it up with that type under R.id.viewSwitcher.
   */
  @NonNull
  public final ViewFlipper viewSwitcher;

  /**
   * Called only from bind, with every view already found. The argument order must follow the field
   * list, since many parameters share Button or TextView and a swap would still compile.
   */
  private ActivityMedicationListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd, @NonNull Button btnContinue, @NonNull Button btnNo, @NonNull Button btnSubmit, @NonNull Button btnYes, @NonNull CheckBox confirmationCheck, @NonNull LinearLayout linearEmptyMessage, @NonNull LinearLayout llButtonView, @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbar, @NonNull TextView tvDescriptionTitle, @NonNull TextView tvEmptyConfirmMsg, @NonNull TextView tvFooterDescription, @NonNull TextView tvHeader, @NonNull TextView tvMedicationDescription, @NonNull TextView tvNumberOfEntries, @NonNull ViewFlipper viewSwitcher) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnContinue = btnContinue;
    this.btnNo = btnNo;
    this.btnSubmit = btnSubmit;
    this.btnYes = btnYes;
    this.confirmationCheck = confirmationCheck;
    this.linearEmptyMessage = linearEmptyMessage;
    this.llButtonView = llButtonView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvEmptyConfirmMsg = tvEmptyConfirmMsg;
    this.tvFooterDescription = tvFooterDescription;
    this.tvHeader = tvHeader;
    this.tvMedicationDescription = tvMedicationDescription;
    this.tvNumberOfEntries = tvNumberOfEntries;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below runs only when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_medication_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicationListBinding bind(@NonNull View rootView) {
    // Set before each search so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.confirmationCheck;
      CheckBox confirmationCheck = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCheck == null) {
        break missingId;
      }

      id = R.id.linearEmptyMessage;
      LinearLayout linearEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (linearEmptyMessage == null) {
        break missingId;
      }

      id = R.id.llButtonView;
      LinearLayout llButtonView = ViewBindings.findChildViewById(rootView, id);
      if (llButtonView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up as a plain View because only its id matters here; ToolbarBinding.bind then wraps
      // it.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view exists; the text views and the flipper are searched after
      // it.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyConfirmMsg;
      TextView tvEmptyConfirmMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyConfirmMsg == null) {
        break missingId;
      }

      id = R.id.tvFooterDescription;
      TextView tvFooterDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterDescription == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvMedicationDescription;
      TextView tvMedicationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationDescription == null) {
        break missingId;
      }

      id = R.id.tvNumberOfEntries;
      TextView tvNumberOfEntries = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfEntries == null) {
        break missingId;
      }

      // Final lookup: reaching the return below means all seventeen views were found.
      id = R.id.viewSwitcher;
      ViewFlipper viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout raises a
      // ClassCastException only after all children were found.
      return new ActivityMedicationListBinding((LinearLayout) rootView, btnAdd, btnContinue, btnNo, btnSubmit, btnYes, confirmationCheck, linearEmptyMessage, llButtonView, recyclerView, binding_toolbar, tvDescriptionTitle, tvEmptyConfirmMsg, tvFooterDescription, tvHeader, tvMedicationDescription, tvNumberOfEntries, viewSwitcher);
    }
    // Example: with tvHeader absent, the lookups through tvFooterDescription succeed and the break
    // leaves id at R.id.tvHeader. The three views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
