/*
 * Binds the allergies screen's layout views to typed fields, so callers reach each widget without
 * calling findViewById. Callers either call inflate, which inflates R.layout.activity_allergies
 * and passes its root to bind, or call bind directly on a view that is already inflated. bind
 * looks up each required child id in a fixed order and throws on the first one it can't find, so a
 * constructed binding always holds every view. The toolbar is an included layout and is wrapped in
 * its own ToolbarBinding rather than exposed as a plain view.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class ActivityAllergiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbUnknownEndDate;

  @NonNull
  public final CheckBox cbUnknownStartDate;

  @NonNull
  public final EditText etComment;

  /**
   * Named like an input, but the layout declares it as a TextView, and the lookup in bind uses
   * that type.
   */
  @NonNull
  public final TextView etEndDate;

  @NonNull
  public final EditText etMedicineName;

  /**
   * Also a TextView despite its name, like etEndDate.
   */
  @NonNull
  public final TextView etStartDate;

  @NonNull
  public final RadioButton radioDiagnosisNo;

  @NonNull
  public final RadioButton radioDiagnosisYes;

  @NonNull
  public final RadioGroup radioGroupDiagnosis;

  /**
   * Same object as rootView: bind sets it by casting the root itself, with no id lookup.
   */
  @NonNull
  public final ConstraintLayout rootCL;

  /**
   * Nested binding for the included toolbar layout; its child views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDateDiagnosis;

  @NonNull
  public final TextView tvDiagnosisResolve;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvMedicationMsg;

  @NonNull
  public final Spinner yearEndSpinner;

  @NonNull
  public final Spinner yearSpinner;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup has
   * succeeded.
   */
  private ActivityAllergiesBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull CheckBox cbUnknownEndDate, @NonNull CheckBox cbUnknownStartDate,
      @NonNull EditText etComment, @NonNull TextView etEndDate, @NonNull EditText etMedicineName,
      @NonNull TextView etStartDate, @NonNull RadioButton radioDiagnosisNo,
      @NonNull RadioButton radioDiagnosisYes, @NonNull RadioGroup radioGroupDiagnosis,
      @NonNull ConstraintLayout rootCL, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvComment, @NonNull TextView tvDateDiagnosis,
      @NonNull TextView tvDiagnosisResolve, @NonNull TextView tvEndDate,
      @NonNull TextView tvMedicationMsg, @NonNull Spinner yearEndSpinner,
      @NonNull Spinner yearSpinner) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbUnknownEndDate = cbUnknownEndDate;
    this.cbUnknownStartDate = cbUnknownStartDate;
    this.etComment = etComment;
    this.etEndDate = etEndDate;
    this.etMedicineName = etMedicineName;
    this.etStartDate = etStartDate;
    this.radioDiagnosisNo = radioDiagnosisNo;
    this.radioDiagnosisYes = radioDiagnosisYes;
    this.radioGroupDiagnosis = radioGroupDiagnosis;
    this.rootCL = rootCL;
    this.toolbar = toolbar;
    this.tvComment = tvComment;
    this.tvDateDiagnosis = tvDateDiagnosis;
    this.tvDiagnosisResolve = tvDiagnosisResolve;
    this.tvEndDate = tvEndDate;
    this.tvMedicationMsg = tvMedicationMsg;
    this.yearEndSpinner = yearEndSpinner;
    this.yearSpinner = yearSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityAllergiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllergiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added afterwards so that bind gets the layout's own
    // root rather than the parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_allergies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllergiesBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error after the block can name the view that was
    // missing.
    int id;
    // Labeled block: any missing view breaks out to the throw below, and getting to the end
    // returns the finished binding.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbUnknownEndDate;
      CheckBox cbUnknownEndDate = ViewBindings.findChildViewById(rootView, id);
      if (cbUnknownEndDate == null) {
        break missingId;
      }

      id = R.id.cbUnknownStartDate;
      CheckBox cbUnknownStartDate = ViewBindings.findChildViewById(rootView, id);
      if (cbUnknownStartDate == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.etEndDate;
      TextView etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.etMedicineName;
      EditText etMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (etMedicineName == null) {
        break missingId;
      }

      id = R.id.etStartDate;
      TextView etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.radioDiagnosisNo;
      RadioButton radioDiagnosisNo = ViewBindings.findChildViewById(rootView, id);
      if (radioDiagnosisNo == null) {
        break missingId;
      }

      id = R.id.radioDiagnosisYes;
      RadioButton radioDiagnosisYes = ViewBindings.findChildViewById(rootView, id);
      if (radioDiagnosisYes == null) {
        break missingId;
      }

      id = R.id.radio_group_diagnosis;
      RadioGroup radioGroupDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDiagnosis == null) {
        break missingId;
      }

      // Cast without checking; a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout rootCL = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      // Found as a plain View, since an included layout's root type can vary, and then handed to
      // ToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date_diagnosis;
      TextView tvDateDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDiagnosis == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis_resolve;
      TextView tvDiagnosisResolve = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosisResolve == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvMedicationMsg;
      TextView tvMedicationMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationMsg == null) {
        break missingId;
      }

      id = R.id.yearEndSpinner;
      Spinner yearEndSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearEndSpinner == null) {
        break missingId;
      }

      id = R.id.yearSpinner;
      Spinner yearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearSpinner == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as rootCL, so both fields refer to the
      // same layout.
      return new ActivityAllergiesBinding((ConstraintLayout) rootView, btnSave, cbUnknownEndDate,
          cbUnknownStartDate, etComment, etEndDate, etMedicineName, etStartDate, radioDiagnosisNo,
          radioDiagnosisYes, radioGroupDiagnosis, rootCL, binding_toolbar, tvComment,
          tvDateDiagnosis, tvDiagnosisResolve, tvEndDate, tvMedicationMsg, yearEndSpinner,
          yearSpinner);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so, for example, a
    // layout that lacks tvEndDate produces a message naming tvEndDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that doesn't match this binding; it is raised whenever any required view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
