/*
 * Holds typed references to the views of the activity_medication layout so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which inflates the layout and
 * passes the result to bind, or from bind directly on a tree that is already inflated. The private
 * constructor is reached only through bind. bind resolves each id in a fixed order and, at the
 * first one missing, stops and throws with that id's resource name, so an instance exists only
 * when every view was found. The toolbar is wrapped in its own ToolbarBinding, and rootCL is the
 * root view itself rather than a looked-up child.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * Fixed once built: every field is final and set once in the constructor, and all are marked
 * non-null because bind refuses to construct an instance with any view missing.
 */
public final class ActivityMedicationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as rootCL.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvMedicineName;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbUnknownEndDate;

  @NonNull
  public final CheckBox cbUnknownStartDate;

  @NonNull
  public final Spinner doseTimeSpinner;

  @NonNull
  public final Spinner doseUnitSpinner;

  @NonNull
  public final ConstraintLayout doseView;

  @NonNull
  public final EditText etDoseNumber;

  @NonNull
  public final EditText etDoseUnit;

  /**
   * Typed as TextView even though most neighbouring et fields are EditText, so EditText-only
   * methods need a cast.
   */
  @NonNull
  public final TextView etEndDate;

  @NonNull
  public final EditText etFrequency;

  @NonNull
  public final EditText etMedicineName;

  @NonNull
  public final EditText etReasonTreatment;

  @NonNull
  public final EditText etRoute;

  /**
   * Also a TextView, not an EditText, like etEndDate.
   */
  @NonNull
  public final TextView etStartDate;

  @NonNull
  public final EditText etUnit;

  @NonNull
  public final Spinner frequencySpinner;

  @NonNull
  public final ProgressBar progressPB;

  @NonNull
  public final RadioButton radioDiagnosisNo;

  @NonNull
  public final RadioButton radioDiagnosisYes;

  /**
   * Bound from the id radio_group_diagnosis, the one id here whose spelling differs from its field
   * name, so renaming the field does not change which view is looked up.
   */
  @NonNull
  public final RadioGroup radioGroupDiagnosis;

  @NonNull
  public final RadioGroup radioGroupMedication;

  @NonNull
  public final RadioButton radioTakenNo;

  @NonNull
  public final RadioButton radioTakenYes;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootCL;

  @NonNull
  public final Spinner routeSpinner;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout showFrequency;

  @NonNull
  public final Space space;

  /**
   * Holds a nested ToolbarBinding rather than a View, built in bind from the view with id toolbar;
   * the toolbar's own children are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDiagnosisResolve;

  @NonNull
  public final TextView tvDose;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvFrequencyLabel;

  @NonNull
  public final TextView tvFrequncy;

  @NonNull
  public final TextView tvMedicationFromMedHex;

  @NonNull
  public final TextView tvMedicationMsg;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvRouteOther;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final Spinner unitSpinner;

  @NonNull
  public final Spinner yearEndSpinner;

  @NonNull
  public final Spinner yearStartSpinner;

  /**
   * Private, so instances come only from bind after every lookup succeeded; it stores its
   * arguments and performs no checks of its own. Argument order must match the call in bind
   * exactly, since many parameters share a type and a swapped pair of Spinners or TextViews would
   * still compile.
   */
  private ActivityMedicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView atvMedicineName, @NonNull Button btnSubmit,
      @NonNull CheckBox cbUnknownEndDate, @NonNull CheckBox cbUnknownStartDate,
      @NonNull Spinner doseTimeSpinner, @NonNull Spinner doseUnitSpinner,
      @NonNull ConstraintLayout doseView, @NonNull EditText etDoseNumber,
      @NonNull EditText etDoseUnit, @NonNull TextView etEndDate, @NonNull EditText etFrequency,
      @NonNull EditText etMedicineName, @NonNull EditText etReasonTreatment,
      @NonNull EditText etRoute, @NonNull TextView etStartDate, @NonNull EditText etUnit,
      @NonNull Spinner frequencySpinner, @NonNull ProgressBar progressPB,
      @NonNull RadioButton radioDiagnosisNo, @NonNull RadioButton radioDiagnosisYes,
      @NonNull RadioGroup radioGroupDiagnosis, @NonNull RadioGroup radioGroupMedication,
      @NonNull RadioButton radioTakenNo, @NonNull RadioButton radioTakenYes,
      @NonNull ConstraintLayout rootCL, @NonNull Spinner routeSpinner,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout showFrequency,
      @NonNull Space space, @NonNull ToolbarBinding toolbar, @NonNull TextView tvDiagnosisResolve,
      @NonNull TextView tvDose, @NonNull TextView tvEndDate, @NonNull TextView tvFrequencyLabel,
      @NonNull TextView tvFrequncy, @NonNull TextView tvMedicationFromMedHex,
      @NonNull TextView tvMedicationMsg, @NonNull TextView tvReason, @NonNull TextView tvRoute,
      @NonNull TextView tvRouteOther, @NonNull TextView tvStartDate, @NonNull TextView tvUnit,
      @NonNull Spinner unitSpinner, @NonNull Spinner yearEndSpinner,
      @NonNull Spinner yearStartSpinner) {
    this.rootView = rootView;
    this.atvMedicineName = atvMedicineName;
    this.btnSubmit = btnSubmit;
    this.cbUnknownEndDate = cbUnknownEndDate;
    this.cbUnknownStartDate = cbUnknownStartDate;
    this.doseTimeSpinner = doseTimeSpinner;
    this.doseUnitSpinner = doseUnitSpinner;
    this.doseView = doseView;
    this.etDoseNumber = etDoseNumber;
    this.etDoseUnit = etDoseUnit;
    this.etEndDate = etEndDate;
    this.etFrequency = etFrequency;
    this.etMedicineName = etMedicineName;
    this.etReasonTreatment = etReasonTreatment;
    this.etRoute = etRoute;
    this.etStartDate = etStartDate;
    this.etUnit = etUnit;
    this.frequencySpinner = frequencySpinner;
    this.progressPB = progressPB;
    this.radioDiagnosisNo = radioDiagnosisNo;
    this.radioDiagnosisYes = radioDiagnosisYes;
    this.radioGroupDiagnosis = radioGroupDiagnosis;
    this.radioGroupMedication = radioGroupMedication;
    this.radioTakenNo = radioTakenNo;
    this.radioTakenYes = radioTakenYes;
    this.rootCL = rootCL;
    this.routeSpinner = routeSpinner;
    this.scrollView = scrollView;
    this.showFrequency = showFrequency;
    this.space = space;
    this.toolbar = toolbar;
    this.tvDiagnosisResolve = tvDiagnosisResolve;
    this.tvDose = tvDose;
    this.tvEndDate = tvEndDate;
    this.tvFrequencyLabel = tvFrequencyLabel;
    this.tvFrequncy = tvFrequncy;
    this.tvMedicationFromMedHex = tvMedicationFromMedHex;
    this.tvMedicationMsg = tvMedicationMsg;
    this.tvReason = tvReason;
    this.tvRoute = tvRoute;
    this.tvRouteOther = tvRouteOther;
    this.tvStartDate = tvStartDate;
    this.tvUnit = tvUnit;
    this.unitSpinner = unitSpinner;
    this.yearEndSpinner = yearEndSpinner;
    this.yearStartSpinner = yearStartSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and the inflater builds no layout
    // params for it from a parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below; passing parent still lets
    // the inflater build layout params for the root from that parent.
    View root = inflater.inflate(R.layout.activity_medication, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first does not change the lookups, which search only the views beneath root.
    return bind(root);
  }

  @NonNull
  public static ActivityMedicationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step assigns id before its lookup, so when a break leaves this block, id names exactly
    // the view that was missing. With two absent views, say btnSubmit and tvUnit, only btnSubmit
    // is reported, because lookups run in the order written and stop at the first null.
    missingId: {
      id = R.id.atvMedicineName;
      // findChildViewById searches the descendants of rootView and returns null, rather than
      // throwing, when no view has the id. The result is assigned to the declared type, so a view
      // with the right id but the wrong class fails with ClassCastException here instead of
      // reaching the missing-view report.
      AutoCompleteTextView atvMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (atvMedicineName == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      id = R.id.doseTimeSpinner;
      Spinner doseTimeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (doseTimeSpinner == null) {
        break missingId;
      }

      id = R.id.doseUnitSpinner;
      Spinner doseUnitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (doseUnitSpinner == null) {
        break missingId;
      }

      id = R.id.doseView;
      ConstraintLayout doseView = ViewBindings.findChildViewById(rootView, id);
      if (doseView == null) {
        break missingId;
      }

      id = R.id.etDoseNumber;
      EditText etDoseNumber = ViewBindings.findChildViewById(rootView, id);
      if (etDoseNumber == null) {
        break missingId;
      }

      id = R.id.etDoseUnit;
      EditText etDoseUnit = ViewBindings.findChildViewById(rootView, id);
      if (etDoseUnit == null) {
        break missingId;
      }

      id = R.id.etEndDate;
      TextView etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.etFrequency;
      EditText etFrequency = ViewBindings.findChildViewById(rootView, id);
      if (etFrequency == null) {
        break missingId;
      }

      id = R.id.etMedicineName;
      EditText etMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (etMedicineName == null) {
        break missingId;
      }

      id = R.id.etReasonTreatment;
      EditText etReasonTreatment = ViewBindings.findChildViewById(rootView, id);
      if (etReasonTreatment == null) {
        break missingId;
      }

      id = R.id.etRoute;
      EditText etRoute = ViewBindings.findChildViewById(rootView, id);
      if (etRoute == null) {
        break missingId;
      }

      id = R.id.etStartDate;
      TextView etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.etUnit;
      EditText etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.frequencySpinner;
      Spinner frequencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (frequencySpinner == null) {
        break missingId;
      }

      id = R.id.progressPB;
      ProgressBar progressPB = ViewBindings.findChildViewById(rootView, id);
      if (progressPB == null) {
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

      // The layout id uses underscores while the field is camel case, so this lookup must keep the
      // underscore form.
      id = R.id.radio_group_diagnosis;
      RadioGroup radioGroupDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDiagnosis == null) {
        break missingId;
      }

      id = R.id.radioGroupMedication;
      RadioGroup radioGroupMedication = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMedication == null) {
        break missingId;
      }

      id = R.id.radioTakenNo;
      RadioButton radioTakenNo = ViewBindings.findChildViewById(rootView, id);
      if (radioTakenNo == null) {
        break missingId;
      }

      id = R.id.radioTakenYes;
      RadioButton radioTakenYes = ViewBindings.findChildViewById(rootView, id);
      if (radioTakenYes == null) {
        break missingId;
      }

      // rootCL is not searched for: the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException here, after the lookups above succeeded, rather
      // than the missing-view error.
      ConstraintLayout rootCL = (ConstraintLayout) rootView;

      id = R.id.routeSpinner;
      Spinner routeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (routeSpinner == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.showFrequency;
      ConstraintLayout showFrequency = ViewBindings.findChildViewById(rootView, id);
      if (showFrequency == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the stored field is a nested binding, not a widget.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before the remaining lookups, so any failure it raises surfaces
      // ahead of a later missing id such as tvDose.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvDiagnosisResolve;
      TextView tvDiagnosisResolve = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosisResolve == null) {
        break missingId;
      }

      id = R.id.tvDose;
      TextView tvDose = ViewBindings.findChildViewById(rootView, id);
      if (tvDose == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvFrequencyLabel;
      TextView tvFrequencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyLabel == null) {
        break missingId;
      }

      id = R.id.tvFrequncy;
      TextView tvFrequncy = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequncy == null) {
        break missingId;
      }

      id = R.id.tvMedicationFromMedHex;
      TextView tvMedicationFromMedHex = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationFromMedHex == null) {
        break missingId;
      }

      id = R.id.tvMedicationMsg;
      TextView tvMedicationMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationMsg == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tvRouteOther;
      TextView tvRouteOther = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteOther == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.unitSpinner;
      Spinner unitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (unitSpinner == null) {
        break missingId;
      }

      id = R.id.yearEndSpinner;
      Spinner yearEndSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearEndSpinner == null) {
        break missingId;
      }

      id = R.id.yearStartSpinner;
      Spinner yearStartSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearStartSpinner == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; rootView is cast again for the root
      // field, the same object already held in rootCL.
      return new ActivityMedicationBinding((ConstraintLayout) rootView, atvMedicineName, btnSubmit,
          cbUnknownEndDate, cbUnknownStartDate, doseTimeSpinner, doseUnitSpinner, doseView,
          etDoseNumber, etDoseUnit, etEndDate, etFrequency, etMedicineName, etReasonTreatment,
          etRoute, etStartDate, etUnit, frequencySpinner, progressPB, radioDiagnosisNo,
          radioDiagnosisYes, radioGroupDiagnosis, radioGroupMedication, radioTakenNo, radioTakenYes,
          rootCL, routeSpinner, scrollView, showFrequency, space, binding_toolbar,
          tvDiagnosisResolve, tvDose, tvEndDate, tvFrequencyLabel, tvFrequncy,
          tvMedicationFromMedHex, tvMedicationMsg, tvReason, tvRoute, tvRouteOther, tvStartDate,
          tvUnit, unitSpinner, yearEndSpinner, yearStartSpinner);
    }
    // Runs only after a break; getResourceName gives the full name in package:type/entry form, so
    // a missing btnSubmit reads as com.teltezo.claimit:id/btnSubmit in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
