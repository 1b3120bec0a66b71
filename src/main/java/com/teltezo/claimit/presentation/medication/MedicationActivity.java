/*
 * Runs the screen for adding or editing one medication record on a task, using the injected
 * MedicationContract.Presenter for the task title, option lists, drug search, drug lookup and
 * saving, and receiving the results through the View callbacks below. The disable_who_api extra
 * picks one of two input modes: a free-text name with a dose number and unit spinner, or an
 * autocomplete name whose strength spinner is filled from the selected drug's details. Picked or
 * "Unknown" date parts, the selected drug number and the edited record are kept in fields that the
 * click handlers write and the save branch of onClick reads. The save branch validates fields in a
 * fixed order, builds or updates a Medication and hands it to the presenter; the screen closes
 * only when a successful UploadEvent arrives. In edit mode setMedicationData runs after
 * presenter.onCreate because it reads unitList, yearAdapter and doseUnitAdapter, which only
 * presenter callbacks set.
 */
package com.teltezo.claimit.presentation.medication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityMedicationBinding;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.api.entity.response.MedicationDrugDetails;
import com.teltezo.claimit.framework.persistance.db.Medication;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.datepicker.ShowDatePickerDialog;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Acts as the presenter's View and as the single click listener for the save button, both radio
 * pairs, both "unknown" checkboxes and both date fields, with onClick telling them apart by view
 * identity.
 */
public class MedicationActivity extends BaseActivity implements MedicationContract.View, View.OnClickListener {

    /**
     * Stored by setUpTitle and passed through Utils.getStringKeyValue as the argument of the
     * toolbar title format string.
     */
    String taskTitle;
    private final List<String> mUnitArray = new ArrayList<>();
    /**
     * Frequency options: index 0 is the placeholder label added by setDailyFrequencies and the
     * last index is the one that opens the free-text frequency field. The frequency adapter is
     * built over this same list.
     */
    private final List<String> mDailyFrequency = new ArrayList<>();
    /**
     * Route options: index 0 is the route label placeholder and the last index is the one that
     * opens the free-text route field in the listener and the validation.
     */
    private List<String> mRoutes = new ArrayList<>();
    @Inject
    MedicationContract.Presenter presenter;
    /**
     * Task id from the intent, 0 when absent; passed to the presenter on create, submit and
     * update, and set as taskID on new records.
     */
    private long id;
    @Inject
    ISettingsRepository repository;
    /**
     * Latest search results from the presenter; the autocomplete adapter is built over this list,
     * so item click positions index into it.
     */
    private List<MedicationDrugDetails> autoCompleteList = new ArrayList<>();
    /**
     * Id of the drug picked from search, 0 when none; any edit of the name text resets it, and it
     * is saved as the record's doze string.
     */
    private int drugNumber;
    private ActivityMedicationBinding binding;
    /**
     * Start and end date parts, set by the pickers (day "05", month "Mar", four-digit year), by
     * the unknown checkboxes ("Unknown" day and month) or by setMedicationData; end parts become
     * null when "currently taking" is chosen.
     */
    private String startDay;
    private String startMonth;
    private String startYear;
    private String endDay;
    private String endMonth;
    private String endYear;
    private ArrayAdapter<String> routeAdapter;
    private ArrayAdapter<String> doseUnitAdapter;
    private ArrayAdapter<String> yearAdapter;
    private ArrayAdapter<String> yearEndAdapter;
    /**
     * True only when the intent carries an "identifier" extra; switches the title, the button text
     * and the update path on save.
     */
    private boolean isEdit;
    /**
     * Record being edited, or null in add mode until the first save creates it; later saves reuse
     * the same object.
     */
    private Medication medication;
    private int editIndex;
    /**
     * "dd-MMM-yyyy" strings built from the date parts and handed to checkFutureDateValidation; the
     * end one is set to today when no end date applies.
     */
    private String formattedStartDate;
    private String formattedEndDate;
    private int noOfMonths;
    private boolean disableWHOAPI;
    /**
     * Last list given to the strength spinner; setUpDrugDetail searches it for the saved dose
     * unit.
     */
    private List<String> strengths;
    /**
     * Unit spinner options with the select_unit placeholder at index 0; setMedicationData looks
     * the saved unit up here.
     */
    private List<String> unitList;

    /**
     * Builds an add-mode intent: it never puts "identifier", "index" or "medication_model", which
     * onCreate needs for edit mode. The millis extra is added only for a non-null dateTime.
     */
    public static Intent getCallingIntent(Context context, long id, DateTime dateTime, boolean disableWHOAPI) {
        Intent intent = new Intent(context, MedicationActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("disable_who_api", disableWHOAPI);
        if (dateTime != null) {
            intent.putExtra("millis", dateTime.getMillis());
        }
        return intent;
    }

    @Override
    protected void injectView() {
        App.getAppComponent()
                .plus(new MedicationModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMedicationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra gives task id 0 and the flag false, which selects the autocomplete mode.
        id = getIntent().getLongExtra("id", 0L);
        disableWHOAPI = getIntent().getBooleanExtra("disable_who_api", false);
        setUpViewText(disableWHOAPI);
        presenter.onCreate(id, disableWHOAPI);
        setUpAutoComplete();
        manageViewVisibility(disableWHOAPI);

        // Only the presence of the "identifier" extra is checked; its value is never read here.
        if (getIntent().hasExtra("identifier")) {
            isEdit = true;
            editIndex = getIntent().getIntExtra("index", 0);
            disableWHOAPI = getIntent().getBooleanExtra("disable_who_api", false);
            // The record arrives as a Serializable and is cast to Medication; setMedicationData
            // then copies its fields into the views and the date-part fields.
            medication = (Medication) getIntent().getSerializableExtra("medication_model");
            presenter.setTitleAndButtonText(id);
            setMedicationData(medication);
            presenter.setTitleAndButtonText(id);
        }
    }

    private void setUpViewText(boolean disableWHOAPI) {
        // Every label and hint goes through Utils.getStringKeyValue with the resource string as
        // the key. The flag picks which name field and which dose field get hints, matching the
        // views that manageViewVisibility leaves visible.
        if (disableWHOAPI) {
            binding.tvDose.setText(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.dose)));
            binding.tvUnit.setText(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.unit)));
            binding.etMedicineName.setHint(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.name_of_the_medicine_vaccine)));
            binding.etUnit.setHint(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.please_specify)));
        } else {
            binding.tvDose.setText(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.dose_unit)));
            binding.atvMedicineName.setHint(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.name_of_the_medicine_vaccine)));
            binding.etDoseUnit.setHint(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.please_specify)));
        }
        binding.tvMedicationMsg.setText(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.medication_name)));
        binding.tvStartDate.setText(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.start_date)));
        binding.tvDiagnosisResolve.setText(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.currently_taking)));
        binding.tvEndDate.setText(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.end_date)));
        binding.radioDiagnosisYes.setText(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.yes)));
        binding.radioDiagnosisNo.setText(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.no)));
        binding.tvFrequncy.setText(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.frequency_lable)));
        binding.tvRoute.setText(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.route)));
        binding.etFrequency.setHint(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.please_specify)));
        binding.etRoute.setHint(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.please_specify)));
        binding.tvRouteOther.setText(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.other)));
        binding.tvReason.setText(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.hint_reason_for_treatment)));
        binding.etReasonTreatment.setHint(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.type_reason)));
        binding.btnSubmit.setText(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.save)));
        // The hint shows the same "dd-MMM-yyyy" shape that the pickers write and
        // checkFutureDateValidation parses.
        binding.etStartDate.setHint("DD-MMM-YYYY");
        binding.etEndDate.setHint("DD-MMM-YYYY");
        binding.cbUnknownStartDate.setText(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.unknown)));
        binding.cbUnknownEndDate.setText(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.unknown)));
        binding.tvFrequencyLabel.setText(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.frequency_lable)));
        binding.radioTakenYes.setText(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.yes)));
        binding.radioTakenNo.setText(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.no)));
        binding.tvMedicationFromMedHex.setText(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.medication_taken_from_medical_history)));
        // Listeners are attached before the performClick calls below; otherwise those clicks would
        // not reach onClick and the end-date views would keep their layout state.
        binding.radioDiagnosisYes.setOnClickListener(this);
        binding.radioDiagnosisNo.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        binding.radioTakenYes.setOnClickListener(this);
        binding.radioTakenNo.setOnClickListener(this);
        binding.radioDiagnosisYes.setChecked(true);
        // Routes the default "Yes" through onClick, which hides the end-date views, clears the end
        // parts and sets the formatted end date to today.
        binding.radioDiagnosisYes.performClick();
        binding.radioTakenYes.setChecked(true);
        binding.radioTakenYes.performClick();
        binding.cbUnknownStartDate.setOnClickListener(this);
        binding.cbUnknownEndDate.setOnClickListener(this);
        binding.etStartDate.setOnClickListener(this);
        binding.etEndDate.setOnClickListener(this);
    }

    private void manageViewVisibility(boolean disableWHOAPI) {
        // With the flag on, the free-text name, dose number, unit spinner and other-unit field
        // show, and the constraint set chains dose number, unit spinner and frequency spinner on
        // one row with a 30 px gap. With it off, the autocomplete name and strength spinner show
        // instead, chained to the frequency spinner with a 15 px gap.
        if (disableWHOAPI) {
            binding.atvMedicineName.setVisibility(View.GONE);
            binding.etMedicineName.setVisibility(View.VISIBLE);
            binding.tvUnit.setVisibility(View.VISIBLE);
            binding.unitSpinner.setVisibility(View.VISIBLE);
            binding.etDoseNumber.setVisibility(View.VISIBLE);
            binding.etDoseUnit.setVisibility(View.GONE);
            binding.etUnit.setVisibility(View.VISIBLE);
            ConstraintSet constraintSet = new ConstraintSet();
            // clone copies the container's current constraints, so only the connections listed
            // below change and every other constraint stays as laid out.
            constraintSet.clone(binding.doseView);
            constraintSet.connect(binding.etDoseNumber.getId(), ConstraintSet.END, binding.unitSpinner.getId(), ConstraintSet.START, 0);
            constraintSet.connect(binding.unitSpinner.getId(), ConstraintSet.START, binding.etDoseNumber.getId(), ConstraintSet.END, 30);
            constraintSet.connect(binding.unitSpinner.getId(), ConstraintSet.BOTTOM, binding.etDoseNumber.getId(), ConstraintSet.BOTTOM, 0);
            constraintSet.connect(binding.unitSpinner.getId(), ConstraintSet.TOP, binding.etDoseNumber.getId(), ConstraintSet.TOP, 0);
            constraintSet.connect(binding.doseTimeSpinner.getId(), ConstraintSet.START, binding.unitSpinner.getId(), ConstraintSet.END, 0);
            constraintSet.connect(binding.doseTimeSpinner.getId(), ConstraintSet.BOTTOM, binding.etDoseNumber.getId(), ConstraintSet.BOTTOM, 0);
            constraintSet.applyTo(binding.doseView);
        } else {
            binding.atvMedicineName.setVisibility(View.VISIBLE);
            binding.etMedicineName.setVisibility(View.GONE);
            binding.tvUnit.setVisibility(View.GONE);
            binding.unitSpinner.setVisibility(View.GONE);
            binding.etDoseNumber.setVisibility(View.GONE);
            binding.etDoseUnit.setVisibility(View.VISIBLE);
            binding.etUnit.setVisibility(View.GONE);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.doseView);
            constraintSet.connect(binding.doseUnitSpinner.getId(), ConstraintSet.END, binding.doseTimeSpinner.getId(), ConstraintSet.START, 0);
            constraintSet.connect(binding.doseTimeSpinner.getId(), ConstraintSet.START, binding.doseUnitSpinner.getId(), ConstraintSet.END, 15);
            constraintSet.connect(binding.doseTimeSpinner.getId(), ConstraintSet.BOTTOM, binding.doseUnitSpinner.getId(), ConstraintSet.BOTTOM, 0);
            constraintSet.applyTo(binding.doseView);
        }
    }

    private void setUpAutoComplete() {
        // A threshold of 1 lets the dropdown open after a single typed character.
        binding.atvMedicineName.setThreshold(1);
        binding.atvMedicineName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing over a chosen name drops the drug id, so a saved record does not keep the
                // id of a drug whose name was edited away.
                if (drugNumber != 0) {
                    drugNumber = 0;
                }
                // Two entries mean the spinner already holds only the placeholder and "other", so
                // the reset is skipped in that case.
                if (binding.doseUnitSpinner.getAdapter() != null && binding.doseUnitSpinner.getAdapter().getCount() != 2)
                    populateDoseSpinner(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Completion writes the chosen name into the field; the isPerformingCompletion
                // check keeps that write from starting another search, and empty text never
                // searches.
                if (!TextUtils.isEmpty(s.toString()) && !binding.atvMedicineName.isPerformingCompletion())
                    presenter.onSearch(s.toString());
            }
        });
        // The first search with an empty string is issued directly, since the watcher never
        // searches on empty text.
        presenter.onSearch("");
        binding.atvMedicineName.setOnItemClickListener((adapterView, view, i, l) -> {
            Utils.hideKeyboard(MedicationActivity.this, binding.etMedicineName);
            // The adapter is built over autoCompleteList itself and its filter clears and refills
            // that same list, so the clicked position indexes the visible filtered items.
            MedicationDrugDetails medicationDrugDetails = autoCompleteList.get(i);
            List<MedicationDrugDetails> model = new ArrayList<>();
            model.add(medicationDrugDetails);
            binding.atvMedicineName.dismissDropDown();
            setupData(model);
        });
    }

    /**
     * Builds the strength options as placeholder, optional single dose, then "other". With null or
     * empty dose there are two entries; with a dose such as "5 ml" there are three and index 1 is
     * that dose, which is why the edit callers select 1.
     */
    private void populateDoseSpinner(String dose) {
        List<String> strengths = new ArrayList<>();
        strengths.add(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.select_dose)));
        if (!TextUtils.isEmpty(dose)) strengths.add(dose);
        strengths.add(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.other)));
        setupDoseUnitSpinner(strengths);
    }

    @Override
    public void setUpTitle(String taskTitle) {
        this.taskTitle = taskTitle;
        if (isEdit) {
            binding.btnSubmit.setText(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.update)));
            binding.toolbar.toolbar.setTitle(String.format(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.edit_medication)), Utils.getStringKeyValue(MedicationActivity.this, taskTitle)));
        } else {
            binding.toolbar.toolbar.setTitle(String.format(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.add_medication)), Utils.getStringKeyValue(MedicationActivity.this, taskTitle)));
        }
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setDoseView(int doseType) {
        if (doseType == 30) {
            binding.tvRoute.setVisibility(View.VISIBLE);
            binding.routeSpinner.setVisibility(View.VISIBLE);
            binding.doseView.setVisibility(View.GONE);
            binding.showFrequency.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSaveButton(boolean isEnabled) {
        binding.btnSubmit.setEnabled(isEnabled);
    }

    @Override
    public void setMonthSpinner(int doseType, List<String> frequency) {
        // In add mode the strength spinner starts with just the placeholder and "other"; in edit
        // mode setMedicationData or setUpDrugDetail fills it.
        if (!isEdit)
            populateDoseSpinner(null);
        // The frequency adapter is built over mDailyFrequency; dose type 30 puts it on the
        // standalone frequency spinner, any other type on the dose-row spinner.
        doseUnitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mDailyFrequency);
        doseUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if (doseType == 30) {
            binding.frequencySpinner.setAdapter(doseUnitAdapter);
        } else {
            binding.doseTimeSpinner.setAdapter(doseUnitAdapter);
        }
        routeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mRoutes);
        routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.routeSpinner.setAdapter(routeAdapter);

        binding.doseTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The last frequency entry opens the free-text field; choosing any other entry
                // clears that text so a stale value cannot replace the selection on save.
                if (i == mDailyFrequency.size() - 1) {
                    binding.etFrequency.setVisibility(View.VISIBLE);
                } else {
                    binding.etFrequency.setText("");
                    binding.etFrequency.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.frequencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.routeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same rule for routes: the last entry opens the free-text route field and label,
                // any other entry clears and hides them.
                if (i == mRoutes.size() - 1) {
                    binding.etRoute.setVisibility(View.VISIBLE);
                    binding.tvRouteOther.setVisibility(View.VISIBLE);
                } else {
                    binding.etRoute.setText("");
                    binding.etRoute.setVisibility(View.GONE);
                    binding.tvRouteOther.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void setYearSpinner(List<String> yearList) {
        // Two adapters over the same year list keep the start and end selections independent while
        // giving both spinners the same positions, which setMedicationData relies on when it looks
        // both years up in yearAdapter.
        yearAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, yearList);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.yearStartSpinner.setAdapter(yearAdapter);
        yearEndAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, yearList);
        yearEndAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.yearEndSpinner.setAdapter(yearEndAdapter);
    }

    @Override
    public void showError(String message) {
        // The message is used as a lookup key for Utils.getStringKeyValue with originalContext,
        // not shown as given.
        Snackbar snackBar = Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(originalContext, message), Snackbar.LENGTH_SHORT);
        snackBar.show();
    }

    @Override
    public void navigateToList() {
        startService();
    }

    /**
     * Delivered on the main thread, so it can update views. A failure shows the event's error as a
     * toast and keeps the form open for another try; success finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(UploadEvent event) {
        hideProgress();
        if (!event.success) {
            Utils.showToast(MedicationActivity.this, event.error);
        } else {
            finish();
        }
    }

    @Override
    public void showDateError() {
        Snackbar snackBar = Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.error_valid_date)), Snackbar.LENGTH_SHORT);
        snackBar.show();
    }

    @Override
    public void showDateErrorFuture() {
        Snackbar snacbar = Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.end_date_validation)), Snackbar.LENGTH_SHORT);
        snacbar.show();
    }

    @Override
    public void showDuplicateError() {
        // Single-button alert whose OK button only dismisses it, leaving the form as it was.
        AlertDialogUtils.showSingleButtonAlertDialog(MedicationActivity.this,
                Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.ok_uppercase)), Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.alert)), Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.medication_vald_msg)), (dialog, which) -> {
                    dialog.dismiss();
                }
        ).show();
    }

    @Override
    public void notifyAutoCompleteData(List<MedicationDrugDetails> data) {
        autoCompleteList = data;
        CustomFilterAdapter customFilterAdapter =
                new CustomFilterAdapter(MedicationActivity.this, android.R.layout.simple_dropdown_item_1line, autoCompleteList);
        binding.atvMedicineName.setAdapter(customFilterAdapter);
        if (autoCompleteList.isEmpty()) binding.atvMedicineName.dismissDropDown();
        else binding.atvMedicineName.showDropDown();
    }

    @Override
    public void setupData(List<MedicationDrugDetails> model) {
        List<String> strengths = new ArrayList<>();
        strengths.add(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.select_dose)));

        if (!model.isEmpty()) {
            MedicationDrugDetails medicationDrugDetails = model.get(0);
            drugNumber = medicationDrugDetails.getId();
            strengths.addAll(medicationDrugDetails.getStrength());
        } else {
            drugNumber = 0;
        }

        strengths.add(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.other)));
        setupDoseUnitSpinner(strengths);
    }

    @Override
    public void setUpDrugDetail(MedicationDrugDetails medicationDrugDetails) {
        if (medicationDrugDetails != null) {
            List<MedicationDrugDetails> model = new ArrayList<>();
            model.add(medicationDrugDetails);
            setupData(model);
            if (medication != null && isEdit && strengths != null) {
                String doseUnit = medication.getDozeUnit();
                if (strengths.contains(doseUnit)) {
                    int unitPosition = strengths.indexOf(doseUnit);
                    binding.doseUnitSpinner.setSelection(unitPosition);
                } else {
                    binding.doseUnitSpinner.setSelection(strengths.size() - 1);
                    binding.etDoseUnit.setVisibility(View.VISIBLE);
                    binding.etDoseUnit.setText(doseUnit);
                }
            }
        } else {
            if (medication != null && isEdit) {
                populateDoseSpinner(medication.getDozeUnit());
                binding.doseUnitSpinner.setSelection(1);
            } else {
                populateDoseSpinner(null);
            }
        }
    }

    private void setupDoseUnitSpinner(List<String> strengths) {
        // Kept in the field so setUpDrugDetail can later find the saved dose unit's position in
        // the same list the spinner shows.
        this.strengths = strengths;
        ArrayAdapter customFilterAdapter =
                new ArrayAdapter<>(MedicationActivity.this, android.R.layout.simple_spinner_item, strengths);
        customFilterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.doseUnitSpinner.setAdapter(customFilterAdapter);
        binding.doseUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String doseUnitSelected = strengths.get(i);
                // The selection is compared as text, case-insensitively, with the localized
                // "other" label rather than by position; any other choice clears and hides the
                // free-text dose field.
                if (doseUnitSelected.equalsIgnoreCase(Utils.getStringKeyValue(originalContext, getString(R.string.other))))
                    binding.etDoseUnit.setVisibility(View.VISIBLE);
                else {
                    binding.etDoseUnit.setText("");
                    binding.etDoseUnit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void setMedicationData(Medication medication) {
        // Copies the record into the views and fields. The date parts are kept as loaded so an
        // untouched date is saved unchanged.
        this.medication = medication;
        startDay = medication.getStartDay();
        startMonth = medication.getStartMonth();
        startYear = medication.getStartYear();
        endDay = medication.getEndDay();
        endMonth = medication.getEndMonth();
        endYear = medication.getEndYear();

        if (disableWHOAPI) {
            binding.etMedicineName.setText(medication.getName());
            if (!medication.getDozeUnit().isEmpty()) {
                // The free-text mode stores dose and unit as one string split at the first space:
                // "2 tablets" gives number "2" and unit "tablets". A unit not in unitList selects
                // the last entry and goes into the free-text unit field.
                String[] doseArr = medication.getDozeUnit().split(" ", 2);
                binding.etDoseNumber.setText(doseArr[0]);
                String unitValue = doseArr[1];
                if (unitList.contains(unitValue)) {
                    int unitPosition = unitList.indexOf(unitValue);
                    binding.unitSpinner.setSelection(unitPosition);
                } else {
                    binding.unitSpinner.setSelection(unitList.size() - 1);
                    binding.etUnit.setVisibility(View.VISIBLE);
                    binding.etUnit.setText(unitValue);
                }
            }
        } else {
            // Passing false skips filtering, but the text watcher still fires, zeroing drugNumber
            // and resetting the strength spinner; drugNumber is restored further down, after this
            // call.
            binding.atvMedicineName.setText(medication.getName(), false);
        }

        binding.etReasonTreatment.setText(medication.getReason());

        // Flags are stored as 1 or 0; 1 means currently taking, which hides the end date field.
        if (medication.isCurrentlyTaking() == 1) {
            binding.radioDiagnosisYes.setChecked(true);
            binding.radioDiagnosisNo.setChecked(false);
            binding.etEndDate.setVisibility(View.GONE);
        } else {
            binding.radioDiagnosisYes.setChecked(false);
            binding.radioDiagnosisNo.setChecked(true);
            binding.etEndDate.setVisibility(View.VISIBLE);
        }
        if (medication.hasMedicalHistory() == 1) {
            binding.radioTakenYes.setChecked(true);
            binding.radioTakenNo.setChecked(false);
        } else {
            binding.radioTakenYes.setChecked(false);
            binding.radioTakenNo.setChecked(true);
        }

        // An unknown start has both day and month set to "Unknown"; only the year is then shown,
        // selected from the year spinner.
        if (medication.getStartDay().equals("Unknown") && medication.getStartMonth().equals("Unknown")) {
            binding.cbUnknownStartDate.setChecked(true);
            binding.yearStartSpinner.setVisibility(View.VISIBLE);
            binding.etStartDate.setVisibility(View.GONE);
            String year = medication.getStartYear();
            int spinnerPosition = yearAdapter.getPosition(year);
            binding.yearStartSpinner.setSelection(spinnerPosition);
        } else {
            binding.cbUnknownStartDate.setChecked(false);
            binding.etStartDate.setVisibility(View.VISIBLE);
            // Rebuilds the "dd-MMM-yyyy" string so the date check can parse an unchanged start
            // date.
            formattedStartDate = startDay + "-" + startMonth + "-" + startYear;
            binding.etStartDate.setText(formattedStartDate);
        }
        // End parts are null for records saved as currently taking, so this block is skipped for
        // them; an unknown end is recognised by its day alone.
        if (medication.getEndDay() != null && medication.getEndMonth() != null) {
            if (medication.getEndDay().equals("Unknown")) {
                binding.cbUnknownEndDate.setChecked(true);
                binding.yearEndSpinner.setVisibility(View.VISIBLE);
                binding.etEndDate.setVisibility(View.GONE);
                String year = medication.getEndYear();
                int spinnerPosition = yearAdapter.getPosition(year);
                binding.yearEndSpinner.setSelection(spinnerPosition);
            } else {
                binding.cbUnknownEndDate.setChecked(false);
                if (binding.radioDiagnosisNo.isChecked()) {
                    binding.etEndDate.setText("");
                    binding.etEndDate.setVisibility(View.GONE);
                }
                formattedEndDate = endDay + "-" + endMonth + "-" + endYear;
                binding.etEndDate.setText(formattedEndDate);
            }
        }

        // Reapplies the end-date layout through the "No" handler, which acts only when "No" is
        // checked: it shows the end label and checkbox, and the end field unless the unknown end
        // box is ticked.
        onClick(binding.radioDiagnosisNo);
        if (!disableWHOAPI) {
            // The doze field holds the saved drug id as text. A non-zero id is fetched and
            // answered in setUpDrugDetail; "0" means the dose unit was typed, so it is offered
            // alone at index 1.
            if (Integer.parseInt(medication.getDoze()) != 0) {
                drugNumber = Integer.parseInt(medication.getDoze());
                presenter.getDrugById(drugNumber);
            } else {
                populateDoseSpinner(medication.getDozeUnit());
                binding.doseUnitSpinner.setSelection(1);
            }
        }

        String dailyFrequency = medication.getQuantity();
        // A known frequency is selected on the standalone spinner when the dose unit is empty and
        // on the dose-row spinner otherwise; an unknown one selects the last entry and fills the
        // free-text field.
        if (mDailyFrequency.contains(dailyFrequency)) {
            int position = doseUnitAdapter.getPosition(dailyFrequency);
            if (medication.getDozeUnit().isEmpty()) binding.frequencySpinner.setSelection(position);
            else binding.doseTimeSpinner.setSelection(position);
        } else {
            binding.doseTimeSpinner.setSelection(mDailyFrequency.size() - 1);
            binding.etFrequency.setVisibility(View.VISIBLE);
            binding.etFrequency.setText(dailyFrequency);
        }

        String routeType = medication.getRoute();
        // A saved route found in the list is selected by position; a non-empty route not in the
        // list is shown as "other" with its text.
        if (mRoutes.contains(routeType)) {
            int routePosition = routeAdapter.getPosition(routeType);
            binding.routeSpinner.setSelection(routePosition);
        } else if (!routeType.isEmpty()) { // an empty route was saved with the route question hidden
            binding.routeSpinner.setSelection(mRoutes.size() - 1);
            binding.etRoute.setVisibility(View.VISIBLE);
            binding.etRoute.setText(routeType);
        }
    }

    @Override
    public void showQuantityError() {
        Snackbar snackBar = Snackbar.make(binding.rootCL, Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.select_frequency)), Snackbar.LENGTH_LONG);
        snackBar.show();
    }

    @Override
    public void setUnits(List<String> mUnitList) {
        mUnitArray.addAll(mUnitList);
    }

    @Override
    public void setDailyFrequencies(List<String> data) {
        if (data != null) {
            mDailyFrequency.add(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.frequency_lable)));
            mDailyFrequency.addAll(data);
            binding.doseUnitSpinner.setVisibility(View.VISIBLE);
            binding.frequencySpinner.setVisibility(View.VISIBLE);
        } else {
            binding.doseUnitSpinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void setConMedRoute(List<String> mRouteList) {
        mRoutes.add(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.route_lable)));
        mRoutes.addAll(mRouteList);
    }

    @Override
    public void showMedicineNameError() {
        Snackbar snackBar = Snackbar.make(binding.rootCL, Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.error_medicine_name)), Snackbar.LENGTH_LONG);
        snackBar.show();
    }

    @Override
    public void showDoseQuantityError() {
        Snackbar snackBar = Snackbar.make(binding.rootCL, Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.error_dose_name)), Snackbar.LENGTH_LONG);
        snackBar.show();
    }

    @Override
    public void showReasonError() {
        Snackbar snackBar = Snackbar.make(binding.rootCL, Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.error_reason)), Snackbar.LENGTH_LONG);
        snackBar.show();
    }

    @Override
    public void showProgressBar() {
        binding.progressPB.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        binding.progressPB.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setUnitSpinner(List<String> unitList) {
        if (unitList != null) {
            this.unitList = new ArrayList<>();
            this.unitList.add(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.select_unit)));
            if (!unitList.isEmpty()) this.unitList.addAll(unitList);
            ArrayAdapter customFilterAdapter =
                    new ArrayAdapter<>(MedicationActivity.this, android.R.layout.simple_spinner_item, this.unitList);
            customFilterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.unitSpinner.setAdapter(customFilterAdapter);
            binding.unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Like the strength spinner, "other" is matched by its localized text,
                    // case-insensitively; any other unit clears and hides the free-text unit
                    // field.
                    String unitSelected = MedicationActivity.this.unitList.get(i);
                    if (unitSelected.equalsIgnoreCase(Utils.getStringKeyValue(originalContext, getString(R.string.other))))
                        binding.etUnit.setVisibility(View.VISIBLE);
                    else {
                        binding.etUnit.setText("");
                        binding.etUnit.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            binding.unitSpinner.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen without saving; the item still goes on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showRouteError() {
        Snackbar snackBar = Snackbar.make(binding.rootCL, Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.select_route)), Snackbar.LENGTH_LONG);
        snackBar.show();
    }

    private void showUnitError() {
        Snackbar snackBar = Snackbar.make(binding.rootCL, Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.error_unit)), Snackbar.LENGTH_LONG);
        snackBar.show();
    }

    private void showDoseNumberError() {
        Snackbar snackBar = Snackbar.make(binding.rootCL, Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.error_dose)), Snackbar.LENGTH_LONG);
        snackBar.show();
    }

    @Override
    public void onClick(View v) {
        if (v.equals(binding.btnSubmit)) {
            String quantity;
            boolean isCurrentlyTaking = binding.radioDiagnosisYes.isChecked();
            boolean isUnknownStartDate = binding.cbUnknownStartDate.isChecked();
            boolean hasMedicalHistory = binding.radioTakenYes.isChecked();
            boolean isUnknownEndDate = binding.cbUnknownEndDate.isChecked();
            String selectedDoseItem = (String) binding.doseTimeSpinner.getSelectedItem();
            String selectedQuantityItem = (String) binding.frequencySpinner.getSelectedItem();
            // A hidden route question (every trial but 30) saves an empty route, not its label.
            String selectedRouteItem = binding.routeSpinner.isShown() ? (String) binding.routeSpinner.getSelectedItem() : "";

            // With no end date chosen, today is used so the date check always has an end to parse.
            if (formattedEndDate == null) formattedEndDate = LocalDate.now().toString("dd-MMM-yyyy", Locale.ENGLISH);
            String doseUnit = "";
            String unitValue = "";
            String medicationName;
            String doseNumber = "";
            // The flag decides which name field is read and whether the dose comes from the number
            // and unit pair or from the strength spinner; the isShown guards skip spinners that
            // are hidden.
            if (disableWHOAPI) {
                doseNumber = Utils.getText(binding.etDoseNumber);
                medicationName = Utils.getText(binding.etMedicineName);
                if (binding.unitSpinner.isShown()) {
                    unitValue = binding.unitSpinner.getSelectedItem().toString();
                }
            } else {
                medicationName = Utils.getText(binding.atvMedicineName);
                if (binding.doseUnitSpinner.isShown()) {
                    doseUnit = binding.doseUnitSpinner.getSelectedItem().toString();
                }
            }
            String reason = Utils.getText(binding.etReasonTreatment);
            String selectedFrequency = Utils.getText(binding.etFrequency);
            // "Other" is the last index of each list; the same convention drives the spinner
            // listeners.
            boolean isSelectedFrequencyOthers = binding.doseTimeSpinner.getSelectedItemPosition() == mDailyFrequency.size() - 1;
            String selectedDoseUnitItem = Utils.getText(binding.etDoseUnit);
            String unitText = Utils.getText(binding.etUnit);
            boolean isSelectedRouteOthers = binding.routeSpinner.getSelectedItemPosition() == mRoutes.size() - 1;
            String selectedRouteUnit = Utils.getText(binding.etRoute);

            // The checks run name, dose number, strength, unit, start date, reason, frequency,
            // route, end date, date order, then dose-row frequency, so the user sees at most one
            // message per tap.
            if (TextUtils.isEmpty(medicationName)) {
                showMedicineNameError();
                return;
            }
            if (binding.etDoseNumber.isShown() && TextUtils.isEmpty(doseNumber)) {
                showDoseNumberError();
                return;
            }
            // The placeholder is still selected, so no dose was chosen.
            if (binding.doseUnitSpinner.isShown() && doseUnit.equalsIgnoreCase(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.select_dose)))) {
                showDoseQuantityError();
                return;
            }
            if (binding.doseUnitSpinner.isShown() && doseUnit.equalsIgnoreCase(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.other))) && TextUtils.isEmpty(selectedDoseUnitItem)) {
                showDoseQuantityError();
                return;
            }
            // Same two checks for the unit spinner: placeholder still selected, or "other" chosen
            // with nothing typed.
            if (binding.unitSpinner.isShown() && unitValue.equalsIgnoreCase(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.select_unit)))) {
                showUnitError();
                return;
            }
            if (binding.unitSpinner.isShown() && unitValue.equalsIgnoreCase(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.other))) && TextUtils.isEmpty(unitText)) {
                showUnitError();
                return;
            }
            // The field is emptied when the unknown start box is ticked, so unticking it without
            // picking a date is refused here.
            if (binding.etStartDate.isShown() && TextUtils.isEmpty(binding.etStartDate.getText().toString())) {
                showEmptyStartDateError();
                return;
            }
            if (TextUtils.isEmpty(reason)) {
                showReasonError();
                return;
            }

            if (binding.frequencySpinner.isShown() && selectedQuantityItem.equalsIgnoreCase(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.frequency_lable)))) {
                showQuantityError();
                return;
            }
            // Both halves apply only when the route spinner is shown (trial 30, see setDoseView).
            if (binding.routeSpinner.isShown() && (selectedRouteItem.equalsIgnoreCase(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.route_lable))) || isSelectedRouteOthers && TextUtils.isEmpty(selectedRouteUnit))) {
                showRouteError();
                return;
            }

            if (binding.etEndDate.isShown() && TextUtils.isEmpty(binding.etEndDate.getText().toString())) {
                showEmptyEndDateError();
                return;
            }
            // True means the end falls before the start; see checkFutureDateValidation for how
            // unknown dates are compared.
            if (checkFutureDateValidation(isCurrentlyTaking, formattedStartDate, formattedEndDate)) {
                showDateErrorFuture();
                return;
            }
            if (binding.doseView.isShown()) {
                // The label still selected, or "other" with no text, is refused. "other" is tested
                // first: with no frequency list nothing is selected and that half already holds.
                if (isSelectedFrequencyOthers && TextUtils.isEmpty(selectedFrequency) || selectedDoseItem.equalsIgnoreCase(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.frequency_lable)))) {
                    showQuantityError();
                    return;
                }

            }

            // Typed text replaces "other" only when something was typed; validation has already
            // refused "other" with empty text for visible spinners.
            if (unitValue.equalsIgnoreCase(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.other))) && !TextUtils.isEmpty(unitText)) {
                unitValue = unitText;
            }

            if (doseUnit.equalsIgnoreCase(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.other))) && !TextUtils.isEmpty(selectedDoseUnitItem)) {
                doseUnit = selectedDoseUnitItem;
            }

            if (isSelectedFrequencyOthers && !TextUtils.isEmpty(selectedFrequency)) {
                selectedDoseItem = selectedFrequency;
            }

            // The route listener clears this text for every entry but the last, so non-empty text
            // here means "other" was chosen.
            if (!TextUtils.isEmpty(selectedRouteUnit)) {
                selectedRouteItem = selectedRouteUnit;
            }
            boolean isAddOperation = false;
            // A null record means add mode, or edit mode without a loaded record; both take the
            // add path below.
            if (medication == null) {
                isAddOperation = true;
                medication = new Medication();
            }

            medication.setName(medicationName);
            medication.setStartDay(startDay);
            medication.setStartMonth(startMonth);
            // With an unknown start, the day and month fields already hold "Unknown" from the
            // checkbox handler and the year comes from the spinner.
            if (isUnknownStartDate) {
                medication.setStartYear(binding.yearStartSpinner.getSelectedItem().toString());
            } else {
                medication.setStartYear(startYear);
            }
            medication.setEndDay(endDay);
            medication.setEndMonth(endMonth);
            if (isUnknownEndDate) {
                medication.setEndYear(binding.yearEndSpinner.getSelectedItem().toString());
            } else {
                medication.setEndYear(endYear);
            }

            medication.setCurrentlyTaking(isCurrentlyTaking ? 1 : 0);
            medication.setHasMedicalHistory(hasMedicalHistory ? 1 : 0);
            // Joins number and unit with one space, the form that setMedicationData splits again:
            // "2" and "tablets" give "2 tablets". With no number, the strength spinner value is
            // stored.
            if (disableWHOAPI && !doseNumber.isEmpty()) {
                medication.setDozeUnit(doseNumber + " " + unitValue);
            } else {
                medication.setDozeUnit(doseUnit);
            }
            medication.setRoute(selectedRouteItem);
            // The dose-row frequency wins when the row is visible, then the standalone frequency
            // spinner; with neither shown the quantity is saved empty.
            if (binding.doseView.isShown()) {
                quantity = selectedDoseItem;
                medication.setQuantity(quantity);
            } else if (binding.frequencySpinner.isShown()) {
                quantity = selectedQuantityItem;
                medication.setQuantity(quantity);
            } else {
                medication.setQuantity("");
            }
            // Stored as text, "0" when no drug was chosen; setMedicationData parses it back to
            // decide whether to look the drug up.
            medication.setDoze(String.valueOf(drugNumber));
            medication.setReason(reason);
            // Updates stamp lastUpdatedOn with the current time through
            // Utils.convertDateTimeToTimeZone and pass the list index from the intent to the
            // presenter.
            if (isEdit && !isAddOperation) {
                medication.setIdentifier(medication.getIdentifier());
                medication.setTimestamp(medication.getTimestamp());
                medication.setLastUpdatedOn(Utils.convertDateTimeToTimeZone(new DateTime()));
                presenter.onUpdate(medication, id, editIndex);

            } else {
                // New records get the task id, a converted timestamp and the current epoch
                // milliseconds as identifier.
                medication.setTaskID(id);
                DateTime dt = new DateTime();
                medication.setTimestamp(Utils.convertDateTimeToTimeZone(new DateTime()));
                medication.setIdentifier(dt.getMillis());
                presenter.onSubmit(id, medication);
            }
        } else if (v.equals(binding.radioDiagnosisYes)) {
            // "Currently taking" hides every end-date control, unticks the unknown end box and
            // nulls the end parts so the record is saved without an end; the formatted end becomes
            // today so the date check compares the start with today.
            if (binding.radioDiagnosisYes.isChecked()) {
                binding.tvEndDate.setVisibility(View.GONE);
                binding.etEndDate.setVisibility(View.GONE);
                binding.etEndDate.setText("");
                formattedEndDate = new DateTime().toString("dd-MMM-yyyy", Locale.ENGLISH);
                binding.cbUnknownEndDate.setVisibility(View.GONE);
                binding.cbUnknownEndDate.setChecked(false);
                endDay = null;
                endMonth = null;
                endYear = null;
                binding.yearEndSpinner.setVisibility(View.GONE);
            }
        } else if (v.equals(binding.radioDiagnosisNo)) {
            // Shows the end date label and checkbox, and the date field only when the unknown end
            // box is not ticked.
            if (binding.radioDiagnosisNo.isChecked()) {
                binding.tvEndDate.setVisibility(View.VISIBLE);
                if (binding.cbUnknownEndDate.isChecked()) {
                    binding.etEndDate.setVisibility(View.GONE);
                } else {
                    binding.etEndDate.setVisibility(View.VISIBLE);
                }
                binding.cbUnknownEndDate.setVisibility(View.VISIBLE);
            }
        } else if (v.equals(binding.cbUnknownStartDate)) {
            // Ticking stores "Unknown" day and month and clears the date text so only the year
            // spinner is used. Unticking leaves those parts until a date is picked, and the
            // emptied field makes the start date check refuse saving until then.
            if (binding.cbUnknownStartDate.isShown() && binding.cbUnknownStartDate.isChecked()) {
                startDay = "Unknown";
                startMonth = "Unknown";
                binding.etStartDate.setText("");
                binding.yearStartSpinner.setVisibility(View.VISIBLE);
                binding.etStartDate.setVisibility(View.GONE);
            } else {
                binding.etStartDate.setVisibility(View.VISIBLE);
                binding.yearStartSpinner.setVisibility(View.GONE);
            }
        } else if (v.equals(binding.cbUnknownEndDate)) {
            // Same handling for the end date; the isShown check keeps a hidden checkbox from
            // setting the sentinels.
            if (binding.cbUnknownEndDate.isShown() && binding.cbUnknownEndDate.isChecked()) {
                endDay = "Unknown";
                endMonth = "Unknown";
                binding.etEndDate.setText("");
                binding.yearEndSpinner.setVisibility(View.VISIBLE);
                binding.etEndDate.setVisibility(View.GONE);
            } else {
                binding.etEndDate.setVisibility(View.VISIBLE);
                binding.yearEndSpinner.setVisibility(View.GONE);
            }

        } else if (v.equals(binding.etStartDate)) {
            // A new picker is created on each tap and its listener writes the chosen date into the
            // start parts and field.
            FragmentManager fm = getSupportFragmentManager();
            ShowDatePickerDialog showDatePickerDialogue = new ShowDatePickerDialog();
            showDatePickerDialogue.show(fm, showDatePickerDialogue.getClass().getCanonicalName());
            showDatePickerDialogue.setUpListener(new ShowDatePickerDialog.OnClickListener() {
                @Override
                public void onOkClick(DialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                    dialog.dismiss();
                    // The picker month is zero-based, hence +1. Parsing with "MM" and formatting
                    // with "MMM" turns it into the short English month name that the date check
                    // parses, for example index 2 → "3" → "Mar". The day is zero-padded, so 5 → "05".
                    startDay = String.format("%02d", dayOfMonth);
                    startMonth = String.valueOf(monthOfYear + 1);
                    startYear = String.valueOf(year);
                    // Parsing uses the default locale for the digits; on ParseException startMonth
                    // stays as the plain month number.
                    SimpleDateFormat spf = new SimpleDateFormat("MM");
                    try {
                        Date newDate = spf.parse(startMonth);
                        spf = new SimpleDateFormat("MMM", Locale.ENGLISH);
                        startMonth = spf.format(newDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    formattedStartDate = startDay + "-" + startMonth + "-" + startYear;
                    binding.etStartDate.setText(formattedStartDate);
                }

                @Override
                public void onCancelClick(DialogFragment dialog) {
                    dialog.dismiss();
                }
            });
        } else if (v.equals(binding.etEndDate)) {
            FragmentManager fm = getSupportFragmentManager();
            // Same picker flow as the start date, writing the end parts and the formatted end date
            // in the same "dd-MMM-yyyy" form.
            ShowDatePickerDialog showDatePickerDialogue = new ShowDatePickerDialog();
            showDatePickerDialogue.show(fm, showDatePickerDialogue.getClass().getCanonicalName());
            showDatePickerDialogue.setUpListener(new ShowDatePickerDialog.OnClickListener() {
                @Override
                public void onOkClick(DialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                    dialog.dismiss();
                    endDay = String.format("%02d", dayOfMonth);
                    endMonth = String.valueOf(monthOfYear + 1);
                    endYear = String.valueOf(year);
                    SimpleDateFormat spf = new SimpleDateFormat("MM");
                    try {
                        Date newDate = spf.parse(endMonth);
                        spf = new SimpleDateFormat("MMM", Locale.ENGLISH);
                        endMonth = spf.format(newDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    formattedEndDate = endDay + "-" + endMonth + "-" + endYear;
                    binding.etEndDate.setText(formattedEndDate);
                }

                @Override
                public void onCancelClick(DialogFragment dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    private void showEmptyEndDateError() {
        Snackbar snackBar = Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.error_end_date)), Snackbar.LENGTH_LONG);
        snackBar.show();
    }

    private void showEmptyStartDateError() {
        Snackbar snackBar = Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.error_start_date)), Snackbar.LENGTH_LONG);
        snackBar.show();
    }

    // Returns true when the entered end date lies before the start date.
    private boolean checkFutureDateValidation(boolean isCurrentlyTakingChecked, String startDate, String endDate) {
        // With both dates known, both strings are parsed and the result is true only when the end
        // precedes the start and the start is not in the future: start "10-Mar" and end "05-Mar"
        // of one year give true.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("dd-MMM-yyyy").withLocale(Locale.ENGLISH);
        if (!binding.cbUnknownStartDate.isChecked() && !binding.cbUnknownEndDate.isChecked()) {
            DateTime startDateObj = DateTime.parse(startDate, formatter);
            DateTime endDateObj = DateTime.parse(endDate, formatter);
            if (startDateObj != null && endDateObj != null) {
                return endDateObj.isBefore(startDateObj) && !startDateObj.isAfterNow();
            }
        } else if (binding.cbUnknownStartDate.isChecked() && binding.cbUnknownEndDate.isChecked()) {
            DateTime startDate1;
            DateTime endDate1;
            startDate1 = DateTime.parse(binding.yearStartSpinner.getSelectedItem().toString(), DateTimeFormat.forPattern("YYYY"));
            endDate1 = DateTime.parse(binding.yearEndSpinner.getSelectedItem().toString(), DateTimeFormat.forPattern("YYYY"));
            return startDate1.getYear() > endDate1.getYear();

        } else if (binding.cbUnknownStartDate.isChecked() || binding.cbUnknownEndDate.isChecked()) {
            DateTime startDateObj;
            DateTime endDateObj;
            DateTimeFormatter yearFormatter = DateTimeFormat.forPattern("YYYY");
            if (binding.cbUnknownEndDate.isChecked() && !binding.cbUnknownStartDate.isChecked()) {
                startDateObj = DateTime.parse(startDate, DateTimeFormat.forPattern("dd-MMM-yyyy").withLocale(Locale.ENGLISH));
                endDateObj = DateTime.parse(binding.yearEndSpinner.getSelectedItem().toString(), yearFormatter);
                return startDateObj.getYear() > endDateObj.getYear();

            } else if (!binding.cbUnknownEndDate.isChecked() && binding.cbUnknownStartDate.isChecked()) {
                startDateObj = DateTime.parse(binding.yearStartSpinner.getSelectedItem().toString(), yearFormatter);
                endDateObj = DateTime.parse(endDate, DateTimeFormat.forPattern("dd-MMM-yyyy").withLocale(Locale.ENGLISH));
                return startDateObj.getYear() > endDateObj.getYear();
            }

        }
        return false;
    }

    private void showBeforeDateError() {
        Snackbar snackBar = Snackbar.make(binding.rootCL, Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.month_validation)), Snackbar.LENGTH_LONG);
        snackBar.show();
    }

    /**
     * Dropdown adapter for search results whose filter matches drug names by case-insensitive
     * substring and writes the chosen drug's name into the field.
     */
    private static class CustomFilterAdapter extends ArrayAdapter<MedicationDrugDetails> {
        Context mContext;
        int itemLayout;
        /**
         * items is the list passed in, shared with the activity; tempItems is a copy taken at
         * construction, so every filter pass searches the full result set even after items has
         * been narrowed.
         */
        private final List<MedicationDrugDetails> items, tempItems;

        CustomFilterAdapter(Context context, int layout, List<MedicationDrugDetails> items) {
            super(context, layout, items);
            mContext = context;
            itemLayout = layout;
            this.items = items;
            tempItems = new ArrayList<>(items);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public MedicationDrugDetails getItem(int position) {
            return items.get(position);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when given one and otherwise inflates the row layout; the name
            // goes into the standard text1 view when the layout has it.
            View view = convertView;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(itemLayout, parent, false);
            }
            MedicationDrugDetails items = this.items.get(position);
            if (items != null) {
                TextView lblName = view.findViewById(android.R.id.text1);
                if (lblName != null)
                    lblName.setText(items.getName());
            }
            return view;
        }

        @NonNull
        @Override
        public Filter getFilter() {
            return nameFilter;
        }

        Filter nameFilter = new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Turns a chosen result into its name, which is what the autocomplete field shows
                // after a click.
                return ((MedicationDrugDetails) resultValue).getName();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on the filter's worker thread. Typing "ol" keeps every name containing "ol"
                // in any case; a null constraint returns empty results with count 0.
                if (constraint != null) {
                    List<MedicationDrugDetails> suggestions = new ArrayList<>();
                    String filterPattern;
                    filterPattern = constraint.toString().toLowerCase();
                    for (MedicationDrugDetails names : tempItems) {
                        if (names.getName().toLowerCase().contains(filterPattern)) {
                            suggestions.add(names);
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                    return filterResults;
                } else {
                    return new FilterResults();
                }
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                List<MedicationDrugDetails> filterList = (ArrayList<MedicationDrugDetails>) results.values;
                // Zero matches leave the previous list on screen; otherwise the shared list is
                // cleared and refilled with the matches, which keeps click positions aligned with
                // autoCompleteList.
                if (results.count > 0) {
                    clear();
                    for (MedicationDrugDetails names : filterList) {
                        add(names);
                        notifyDataSetChanged();
                    }
                }
            }
        };
    }
}
