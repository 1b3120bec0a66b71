/*
 * Runs the screen for adding or editing one allergy record that belongs to a task id. onCreate
 * reads the task id, lets the presenter set things up, and routes every click to the single
 * onClick. In edit mode it also fills the form from a record passed in the intent. Start and end
 * dates are kept as string parts in fields; they are set either by the date picker or, when an
 * Unknown box is checked, as "Unknown" with a year taken from a spinner. On save, onClick checks
 * the form in a fixed order, builds a new Allergies and hands it to presenter.onSubmit or
 * presenter.onUpdate. The presenter calls back through the View methods for the title, the
 * spinners and errors, and the screen closes once a successful UploadEvent arrives.
 */
package com.teltezo.claimit.presentation.medication.allergies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityAllergiesBinding;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.persistance.db.Allergies;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.datepicker.ShowDatePickerDialog;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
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

public class AllergiesActivity extends BaseActivity implements AllergiesContract.View, View.OnClickListener {

    @Inject
    AllergiesContract.Presenter presenter;
    private ActivityAllergiesBinding binding;
    /**
     * These are two separate adapters over the same year list, one for each spinner;
     * setUpAllergyData looks up stored years through them.
     */
    private ArrayAdapter<String> yearAdapter, yearEndAdapter;
    /**
     * Date parts are stored as strings: the day is zero-padded, the month is a short English name
     * such as "Feb", and day and month hold "Unknown" while the matching Unknown box has been
     * used.
     */
    private String startYear, startMonth, startDay;
    private String endYear, endMonth, endDay;
    private long taskID;
    /**
     * This is true only when the intent carries an "identifier" extra. It switches both the title
     * and the save path to update.
     */
    private boolean isEdit;
    /**
     * In edit mode this holds the record being edited. Its id, identifier and timestamp are copied
     * into the record rebuilt on save.
     */
    Allergies allergies;
    int editIndex;
    /**
     * These hold "dd-MMM-yyyy" text built from the date parts and are read by isValidDate. They
     * are null until a date is picked or loaded.
     */
    private String formattedStartDate, formattedEndDate;

    /**
     * Puts only the "id" extra in the intent, so a screen opened this way is in add mode. Edit
     * mode also needs "identifier", "allergy_model" and "index" extras, which this method does not
     * add.
     */
    public static Intent getCallingIntent(Context context, long id) {
        Intent intent = new Intent(context, AllergiesActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void injectView() {
        // Builds a subcomponent bound to this activity and fills the injected presenter field.
        App.getAppComponent().plus(new AllergiesModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllergiesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // If the intent has no "id" extra, the task id falls back to 1.
        taskID = getIntent().getLongExtra("id", 1L);
        presenter.onCreate(taskID);
        setViewText();
        // Both year spinners start disabled. They are enabled only when an Unknown box is checked
        // or a loaded record has an unknown date.
        binding.yearEndSpinner.setEnabled(false);
        binding.yearSpinner.setEnabled(false);
        binding.btnSave.setOnClickListener(this);
        binding.radioDiagnosisYes.setOnClickListener(this);
        // The listener is attached on the line before, so this simulated click checks Yes and runs
        // onClick, which hides the end-date label, field, checkbox and spinner. A new record
        // therefore starts as unresolved.
        binding.radioDiagnosisYes.performClick();
        binding.radioDiagnosisNo.setOnClickListener(this);
        binding.cbUnknownStartDate.setOnClickListener(this);
        binding.cbUnknownEndDate.setOnClickListener(this);
        binding.etStartDate.setOnClickListener(this);
        binding.etEndDate.setOnClickListener(this);
        if (getIntent().hasExtra("identifier")) {
            // isEdit must be set before setTitleAndButtonText, because setUpTitle reads it to
            // choose between the update and add texts.
            isEdit = true;
            allergies = (Allergies) getIntent().getSerializableExtra("allergy_model");
            editIndex = getIntent().getIntExtra("index", 0);
            // setUpAllergyData reads yearAdapter and yearEndAdapter, so setYearSpinner must
            // already have run by this point, or getPosition fails on a null adapter.
            setUpAllergyData(allergies);
            presenter.setTitleAndButtonText(taskID);
        }
    }

    /**
     * Copies the stored date parts into the fields so that saving without touching the pickers
     * keeps them. The start and end day and month must be non-null because .equals is called on
     * them.
     */
    private void setUpAllergyData(Allergies allergies) {
        this.allergies = allergies;
        binding.etMedicineName.setText(Utils.getStringKeyValue(this, allergies.getMedicineName()));
        binding.etComment.setText(Utils.getStringKeyValue(this, allergies.getComment()));
        startDay = allergies.getStartDay();
        startMonth = allergies.getStartMonth();
        startYear = allergies.getStartYear();
        endDay = allergies.getEndDay();
        endMonth = allergies.getEndMonth();
        endYear = allergies.getEndYear();
        // A start date counts as unknown only when both the day and the month are "Unknown". The
        // stored year is then selected in the start spinner instead of being shown as text.
        if ((allergies.getStartDay().equals("Unknown")) && (allergies.getStartMonth().equals("Unknown"))) {
            binding.etStartDate.setVisibility(View.GONE);
            binding.cbUnknownStartDate.setChecked(true);
            binding.yearSpinner.setEnabled(true);
            binding.yearSpinner.setVisibility(View.VISIBLE);
            String storedStartYear = allergies.getStartYear();
            int spinnerPosition = yearAdapter.getPosition(storedStartYear);
            binding.yearSpinner.setSelection(spinnerPosition);
        } else {
            binding.etStartDate.setVisibility(View.VISIBLE);
            binding.cbUnknownStartDate.setChecked(false);
            binding.yearSpinner.setVisibility(View.GONE);
            // Setting formattedStartDate here lets isValidDate parse the loaded date even if the
            // picker is never opened.
            formattedStartDate = startDay + "-" + startMonth + "-" + startYear;
            binding.etStartDate.setText(String.format("%s-%s-%s", allergies.getStartDay(), allergies.getStartMonth(), allergies.getStartYear()));
        }
        // A resolved value of 1 matches the No radio, which is the same mapping that onClick uses
        // on save. The end date is restored only in this case.
        if (allergies.isDiagnosisResolved() == 1) {
            binding.radioDiagnosisNo.setChecked(true);
            binding.radioDiagnosisYes.setChecked(false);
            if ((allergies.getEndDay().equals("Unknown")) && (allergies.getEndMonth().equals("Unknown"))) {
                binding.etEndDate.setVisibility(View.GONE);
                binding.tvEndDate.setVisibility(View.GONE);
                binding.yearEndSpinner.setEnabled(true);
                binding.cbUnknownEndDate.setChecked(true);
                binding.yearEndSpinner.setVisibility(View.VISIBLE);
                String storedEndYear = allergies.getEndYear();
                int spinnerPosition = yearEndAdapter.getPosition(storedEndYear);
                binding.yearEndSpinner.setSelection(spinnerPosition);
            } else {
                binding.etEndDate.setVisibility(View.VISIBLE);
                binding.tvEndDate.setVisibility(View.VISIBLE);
                binding.cbUnknownEndDate.setChecked(false);
                binding.yearEndSpinner.setVisibility(View.GONE);
                formattedEndDate = endDay + "-" + endMonth + "-" + endYear;
                binding.etEndDate.setText(String.format("%s-%s-%s", allergies.getEndDay(), allergies.getEndMonth(), allergies.getEndYear()));
            }
        } else {
            binding.radioDiagnosisNo.setChecked(false);
            binding.radioDiagnosisYes.setChecked(true);
        }
        // Called directly rather than through performClick, so no checked state changes. If No is
        // checked it shows the end-date label and checkbox, and shows the text field unless
        // Unknown end is checked; otherwise it does nothing.
        onClick(binding.radioDiagnosisNo);
    }

    /**
     * Every label passes through Utils.getStringKeyValue. The fixed "DD-MMM-YYYY" hints match the
     * text the date picker writes.
     */
    private void setViewText() {
        binding.tvMedicationMsg.setText(Utils.getStringKeyValue(this, getString(R.string.name_of_the_allergies_diagnosis)));
        binding.etMedicineName.setHint(Utils.getStringKeyValue(this, getString(R.string.name_of_the_allergies)));
        binding.tvDateDiagnosis.setText(Utils.getStringKeyValue(this, getString(R.string.name_of_the_allergies_diagnosis_date)));
        binding.tvDiagnosisResolve.setText(Utils.getStringKeyValue(this, getString(R.string.name_of_the_allergies_diagnosis_resolved)));
        binding.radioDiagnosisYes.setText(Utils.getStringKeyValue(this, getString(R.string.yes)));
        binding.radioDiagnosisNo.setText(Utils.getStringKeyValue(this, getString(R.string.no)));
        binding.tvEndDate.setText(Utils.getStringKeyValue(this, getString(R.string.end_date_dx)));
        binding.tvComment.setText(Utils.getStringKeyValue(this, getString(R.string.comment)));
        binding.etComment.setHint(Utils.getStringKeyValue(this, getString(R.string.hint_comment_diagnosis)));
        binding.btnSave.setText(Utils.getStringKeyValue(this, getString(R.string.save)));
        binding.etStartDate.setHint("DD-MMM-YYYY");
        binding.etEndDate.setHint("DD-MMM-YYYY");

        binding.cbUnknownStartDate.setText(Utils.getStringKeyValue(this, getString(R.string.unknown)));
        binding.cbUnknownEndDate.setText(Utils.getStringKeyValue(this, getString(R.string.unknown)));
    }

    @Override
    public void showError(String error) {
        Utils.showSnackBar(binding.rootCL, error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showAllergiesNameError() {
        Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.enter_diagnosis)), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showCommentError() {
        Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.enter_comment)), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showDateError() {
        Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.error_valid_date)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showDuplicateError() {
        AlertDialogUtils.showSingleButtonAlertDialog(this, Utils.getStringKeyValue(this, getString(R.string.ok_uppercase)),
                Utils.getStringKeyValue(this, getString(R.string.alert)),
                Utils.getStringKeyValue(this, getString(R.string.diagnosis_vald_msg)),
                (dialog, which) -> dialog.dismiss()).show();
    }

    @Override
    public void showDateErrorFuture() {
        Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.end_date_validation)), Snackbar.LENGTH_SHORT).show();
    }


    @Override
    public void navigateToList() {
        // The screen does not close here. It finishes only when onEvent receives a successful
        // UploadEvent.
        startService();
    }

    /**
     * EventBus delivers this on the main thread, so the progress and toast calls run there. On
     * failure the screen stays open with the form intact.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadEvent event) {
        hideProgress();
        if(!event.success){
            Utils.showToast(this, event.error);
        } else {
            finish();
        }
    }

    @Override
    public void setUpTitle(String taskTitle) {
        // The title resources are format strings whose %s is filled with the task title. In edit
        // mode the save button also switches to the update text.
        if (isEdit) {
            binding.btnSave.setText(Utils.getStringKeyValue(this, getString(R.string.update)));
            binding.toolbar.toolbar.setTitle(String.format(Utils.getStringKeyValue(this, getString(R.string.edit_medication)), Utils.getStringKeyValue(this, taskTitle)));
        } else {
            binding.toolbar.toolbar.setTitle(String.format(Utils.getStringKeyValue(this, getString(R.string.add_medication)), Utils.getStringKeyValue(this, taskTitle)));
        }
        setSupportActionBar(binding.toolbar.toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setSaveButton(boolean setSave) {
        binding.btnSave.setEnabled(setSave);
    }

    /**
     * The list fills both year spinners. The stored years must match its entries exactly for
     * getPosition in setUpAllergyData to find them.
     */
    @Override
    public void setYearSpinner(List<String> monthList) {
        yearAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, monthList);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.yearSpinner.setAdapter(yearAdapter);
        yearEndAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, monthList);
        yearEndAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.yearEndSpinner.setAdapter(yearEndAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button finishes the screen, and the event is still passed to the
            // superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dispatches on which view was clicked. Save validates and submits; the other branches toggle
     * visibility or open a date picker.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(binding.btnSave)) {
            // This local shadows the field. The field still holds the edited record, which
            // supplies the ids in edit mode.
            Allergies allergies = new Allergies();

            // If no end date was ever picked, today's date fills in so isValidDate has something
            // to parse. The value stays in the field for later saves.
            if (formattedEndDate == null)
                formattedEndDate = LocalDate.now().toString("dd-MMM-yyyy");

            // Checking No stores resolved = 1, and Yes stores 0.
            int resolved = binding.radioDiagnosisNo.isChecked() ? 1 : 0;
            // Checks run in this order: name, then start date, then end date, then date order.
            // Only the first failing check shows a message.
            if (Utils.getText(binding.etMedicineName).isEmpty()) {
                showAllergiesNameError();
            } else if (binding.etStartDate.isShown() && TextUtils.isEmpty(Utils.getText(binding.etStartDate))) {
                showEmptyStartDateError();
            } else if (binding.etEndDate.isShown() && TextUtils.isEmpty(Utils.getText(binding.etEndDate))) {
                showEmptyEndDateError();
            } else if (isValidDate(resolved, formattedStartDate, formattedEndDate)) {
                showDateErrorFuture();
            } else {
                // With Unknown checked, the year comes from the spinner and the day and month stay
                // "Unknown". Otherwise the year is the one set by the picker or loaded from the
                // record.
                if (binding.cbUnknownStartDate.isChecked()) {
                    allergies.setStartYear((String) binding.yearSpinner.getSelectedItem());
                } else {
                    allergies.setStartYear(startYear);
                }
                if (binding.cbUnknownEndDate.isChecked()) {
                    allergies.setEndYear((String) binding.yearEndSpinner.getSelectedItem());
                } else {
                    allergies.setEndYear(endYear);
                }
                allergies.setStartMonth(startMonth);

                allergies.setStartDay(startDay);

                allergies.setEndMonth(endMonth);

                allergies.setEndDay(endDay);
                allergies.setDiagnosisResolved(resolved);
                allergies.setMedicineName(Utils.getText(binding.etMedicineName));
                allergies.setComment(Utils.getText(binding.etComment));

                if (isEdit) {
                    allergies.setId(this.allergies.getId());
                    // An existing identifier is kept; only a zero identifier is replaced with the
                    // current millis. A missing timestamp is replaced likewise, and lastUpdatedOn
                    // is always set to now.
                    allergies.setIdentifier(this.allergies.getIdentifier() == 0L ? new DateTime().getMillis() : this.allergies.getIdentifier());
                    allergies.setTimestamp(this.allergies.getTimestamp() == null ? Utils.convertDateTimeToTimeZone(new DateTime()) : this.allergies.getTimestamp());
                    allergies.setLastUpdatedOn(Utils.convertDateTimeToTimeZone(new DateTime()));
                    // The last argument is whether Yes is checked, which is the opposite of the
                    // resolved value stored in the record.
                    presenter.onUpdate(allergies, taskID, editIndex, binding.radioDiagnosisYes.isChecked());
                } else {
                    allergies.setTaskID(taskID);
                    DateTime dateTime = new DateTime();

                    allergies.setTimestamp(Utils.convertDateTimeToTimeZone(new DateTime()));
                    // The identifier is the creation time in millis. updateAllergy later uses it
                    // to find this entry in the list.
                    allergies.setIdentifier(dateTime.getMillis());

                    presenter.onSubmit(taskID, allergies, binding.radioDiagnosisYes.isChecked());
                }
            }
        } else if (v.equals(binding.cbUnknownStartDate)) {
            // Checking the box clears the text field, so the empty check no longer applies while
            // it is hidden.
            if (binding.cbUnknownStartDate.isShown() && binding.cbUnknownStartDate.isChecked()) {
                startDay = "Unknown";
                startMonth = "Unknown";
                binding.etStartDate.setText("");
                binding.yearSpinner.setEnabled(true);
                binding.yearSpinner.setVisibility(View.VISIBLE);
                binding.etStartDate.setVisibility(View.GONE);
            } else {
                startDay = "Unknown";
                startMonth = "Unknown";
                binding.etStartDate.setVisibility(View.VISIBLE);
                binding.yearSpinner.setVisibility(View.GONE);
            }
        } else if (v.equals(binding.cbUnknownEndDate)) {
            if (binding.cbUnknownEndDate.isShown() && binding.cbUnknownEndDate.isChecked()) {
                endDay = "Unknown";
                endMonth = "Unknown";
                binding.etEndDate.setText("");
                binding.yearEndSpinner.setVisibility(View.VISIBLE);
                binding.yearEndSpinner.setEnabled(true);
                binding.etEndDate.setVisibility(View.GONE);
            } else {
                // The end parts keep their earlier values. The field was cleared when the box was
                // checked, so save requires a new end date.
                binding.etEndDate.setVisibility(View.VISIBLE);
                binding.yearEndSpinner.setVisibility(View.GONE);
            }
        } else if (v.equals(binding.etStartDate)) {

            FragmentManager fragmentManager = getSupportFragmentManager();
            ShowDatePickerDialog dialog = new ShowDatePickerDialog();
            // The picker is shown first and its listener attached right after. Each OK click
            // rewrites all three start parts and the displayed text.
            dialog.show(fragmentManager, dialog.getClass().getCanonicalName());

            dialog.setUpListener(new ShowDatePickerDialog.OnClickListener() {
                @Override
                public void onOkClick(DialogFragment fragment, int year, int month, int day) {
                    fragment.dismiss();
                    // Example: a day of 5 becomes "05", and a month value of 1 becomes "2", which
                    // the conversion below turns into "Feb", giving "05-Feb-" followed by the
                    // year.
                    startDay = String.format("%02d", day);
                    startMonth = String.valueOf(month + 1);
                    startYear = String.valueOf(year);
                    // Convert the numeric month into its short name
                    SimpleDateFormat spf = new SimpleDateFormat("MM", Locale.ENGLISH);
                    Date monthDate = null;
                    try {
                        // "2" parsed with "MM" and reformatted with "MMM" yields the short name,
                        // such as "Feb". The formatter uses the English locale. On a parse
                        // failure the numeric month stays.
                        monthDate = spf.parse(startMonth);
                        spf.applyPattern("MMM");
                        startMonth = spf.format(monthDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // This builds the same "dd-MMM-yyyy" shape that isValidDate parses.
                    formattedStartDate = startDay + "-" + startMonth + "-" + startYear;

                    binding.etStartDate.setText(formattedStartDate);
                }

                @Override
                public void onCancelClick(DialogFragment fragment) {
                    fragment.dismiss();
                }
            });
        } else if (v.equals(binding.etEndDate)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            ShowDatePickerDialog dialog = new ShowDatePickerDialog();
            dialog.show(fragmentManager, dialog.getClass().getCanonicalName());

            dialog.setUpListener(new ShowDatePickerDialog.OnClickListener() {
                @Override
                public void onOkClick(DialogFragment fragment, int year, int month, int day) {
                    fragment.dismiss();
                    // Works as in the start picker: the day is zero-padded, the month is shifted
                    // by one and then converted to its short name.
                    endDay = String.format("%02d", day);
                    endMonth = String.valueOf(month + 1);
                    endYear = String.valueOf(year);
                    // Convert the numeric month into its short name
                    SimpleDateFormat spf = new SimpleDateFormat("MM", Locale.ENGLISH);
                    Date monthDate = null;
                    try {
                        // As for the start date, a parse failure leaves the numeric month in
                        // endMonth.
                        monthDate = spf.parse(endMonth);
                        spf.applyPattern("MMM");
                        endMonth = spf.format(monthDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    formattedEndDate = endDay + "-" + endMonth + "-" + endYear;

                    binding.etEndDate.setText(formattedEndDate);
                }

                @Override
                public void onCancelClick(DialogFragment fragment) {
                    fragment.dismiss();
                }
            });

        } else if (v.equals(binding.radioDiagnosisYes)) {
            // Only the end-date views are hidden and the text is cleared. The end parts and the
            // Unknown end box keep their state, and because resolved is 0, isValidDate skips every
            // comparison.
            if (binding.radioDiagnosisYes.isChecked()) {
                binding.tvEndDate.setVisibility(View.GONE);
                binding.etEndDate.setVisibility(View.GONE);
                binding.etEndDate.setText("");
                binding.cbUnknownEndDate.setVisibility(View.GONE);
                binding.yearEndSpinner.setVisibility(View.GONE);
            }
        } else if (v.equals(binding.radioDiagnosisNo)) {
            // The end-date text field is shown only when Unknown end is unchecked. Otherwise the
            // end year comes from the spinner.
            if (binding.radioDiagnosisNo.isChecked()) {
                binding.tvEndDate.setVisibility(View.VISIBLE);
                if (binding.cbUnknownEndDate.isChecked())
                    binding.etEndDate.setVisibility(View.GONE);
                else
                    binding.etEndDate.setVisibility(View.VISIBLE);
                binding.cbUnknownEndDate.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showEmptyEndDateError() {
        Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.error_end_date)), Snackbar.LENGTH_LONG).show();
    }

    private void showEmptyStartDateError() {
        Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.error_start_date)), Snackbar.LENGTH_LONG).show();
    }

    // Returns true when a resolved diagnosis has an end date (or year) before its start
    private boolean isValidDate(int resolved, String startDate, String endDate) {
        // When resolved is 0 the method always returns false. Only resolved records are compared,
        // in one of three cases chosen by the two Unknown boxes.
        String patternString = "dd-MMM-yyyy";
        DateTimeFormatter formatter = DateTimeFormat.forPattern(patternString).withLocale(Locale.ENGLISH);
        if (resolved == 1) {
            // Both dates known: the empty checks in onClick ensure both strings were set by the
            // picker or by setUpAllergyData. Example: a start of 10-Mar and an end of 02-Mar in
            // the same year returns true unless the start lies in the future.
            if (!binding.cbUnknownStartDate.isChecked() && !binding.cbUnknownEndDate.isChecked()) {
                DateTime startDateTime = DateTime.parse(startDate, formatter);
                DateTime endDateTime = DateTime.parse(endDate, formatter);
                if (startDateTime != null && endDateTime != null) {
                    if (endDateTime.isBefore(startDateTime) && !startDateTime.isAfterNow()) {
                        return true;
                    }
                }
            } else if (binding.cbUnknownStartDate.isChecked() && binding.cbUnknownEndDate.isChecked()) {
                // Both dates unknown: only the spinner years are compared, so equal years pass and
                // only a start year above the end year fails.
                DateTime startDateTime = DateTime.parse(binding.yearSpinner.getSelectedItem().toString(), DateTimeFormat.forPattern("YYYY"));
                DateTime endDateTime = DateTime.parse(binding.yearEndSpinner.getSelectedItem().toString(), DateTimeFormat.forPattern("YYYY"));
                if (startDateTime.getYear() > endDateTime.getYear()) {
                    return true;
                }
            } else if (binding.cbUnknownStartDate.isChecked() || binding.cbUnknownEndDate.isChecked()) {
                DateTimeFormatter ofPattern = DateTimeFormat.forPattern("YYYY");

                // Unknown end only: the known start date's year is compared with the end spinner's
                // year, and equal years pass.
                if (binding.cbUnknownEndDate.isChecked() && !binding.cbUnknownStartDate.isChecked()) {
                    DateTimeFormatter formatterDate = DateTimeFormat.forPattern(patternString).withLocale(Locale.ENGLISH);
                    DateTime startDateTime = DateTime.parse(startDate, formatterDate);
                    DateTime yearDateTime = DateTime.parse(binding.yearEndSpinner.getSelectedItem().toString(), ofPattern);
                    if (startDateTime.getYear() > yearDateTime.getYear()) {
                        return true;
                    }
                } else if (!binding.cbUnknownEndDate.isChecked() && binding.cbUnknownStartDate.isChecked()) {
                    DateTimeFormatter formatterDate = DateTimeFormat.forPattern(patternString).withLocale(Locale.ENGLISH);
                    DateTime startDateTime = DateTime.parse(endDate, formatterDate);
                    DateTime yearDateTime = DateTime.parse(binding.yearSpinner.getSelectedItem().toString(), ofPattern);
                    if (yearDateTime.getYear() > startDateTime.getYear()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    @Override
    public void showAfterDateError() {
        Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.month_validation)), Snackbar.LENGTH_LONG).show();
    }
}
