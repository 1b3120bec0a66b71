/*
 * Lets the user add a phone call appointment lasting a fixed 15 minutes to a device calendar. The
 * fragment's arguments supply a task id, a date and a time, which are parsed into a start DateTime
 * and displayed along with the computed end. Calendar permissions are requested, then the user
 * picks a Google account, and the first calendar that account owns is looked up through the
 * calendar content provider. Tapping the add button checks for an account and a title, asks for
 * confirmation and hands the task id, start time, calendar id and title to the presenter, whose
 * result is shown in a dialog that cannot be cancelled.
 */
package com.teltezo.claimit.presentation.phoneschedule.calendarevent;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.AccountPicker;
import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.AddPhoneCallCalendarEventBinding;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseFragment;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.observers.DisposableObserver;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class PhoneCallCalendarEventFragment extends BaseFragment implements
        PhoneCallCalendarEventContract.View, View.OnClickListener {

    private static final int GET_ACCOUNT_NAME_REQUEST = 1000;
    /**
     * Parses appointmentDate and callTime joined by a space, so the date must be in yyyy-MM-dd
     * form and the time on a 12-hour clock with a marker, as in 02:30 PM; any other shape makes
     * parseDateTime throw IllegalArgumentException.
     */
    private final DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd hh:mm aa");
    @Inject
    PhoneCallCalendarEventContract.Presenter presenter;
    AddPhoneCallCalendarEventBinding binding;
    /**
     * Set by calendar() to the first matching calendar's id as a string; it keeps its previous
     * value, null at first, when no calendar matches.
     */
    private String calendarID;
    private long taskID;
    private String appointmentDate;
    private String callTime;
    /**
     * Filled from the account picker result; onClick will not continue to the confirmation dialog
     * while this is empty.
     */
    private String targetAccountName;
    /**
     * Start of the call, set by setDates and later passed unchanged to the presenter.
     */
    private DateTime dateTime;


    @Override
    protected void injectView() {
        // Builds the calendar-event subcomponent from the app component, using a module that holds
        // this fragment, and fills the presenter field.
        App.getAppComponent().plus(new PhoneCallCalendarEventModule(this)).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is not attached to the container here, because the fragment returns its root
        // and the fragment manager attaches it.
        binding = AddPhoneCallCalendarEventBinding.inflate(inflater, container, false);
        setTextLabel();
        binding.tvAccountName.setOnClickListener(this);
        binding.btnAddEvent.setOnClickListener(this);
        return binding.getRoot();
    }

    private void setTextLabel() {
        // Each label is a resource string passed through Utils.getStringKeyValue before it is
        // displayed.
        binding.tvAccountName.setText(Utils.getStringKeyValue(getContext(), getString(R.string.account_user)));
        binding.etEventTitle.setHint(Utils.getStringKeyValue(getContext(), getString(R.string.event_name)));
        binding.dpStart.setText(Utils.getStringKeyValue(getContext(), getString(R.string.event_start)));
        binding.dpEnd.setText(Utils.getStringKeyValue(getContext(), getString(R.string.event_end)));
        binding.dpTimeZone.setText(Utils.getStringKeyValue(getContext(), getString(R.string.event_timezone)));
        binding.btnAddEvent.setText(Utils.getStringKeyValue(getContext(), getString(R.string.phone_calendar_event)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments, no dates are set and no permission is requested, so dateTime stays
        // null.
        if (getArguments() != null) {
            setTitle(getArguments().getString("title"));
            taskID = getArguments().getLong("id");
            appointmentDate = getArguments().getString("key_date");
            callTime = getArguments().getString("callTime");

            checkPermission();
            setDates();
        }
    }

    private void setDates() {
        // The start time combines both arguments, and the end is always 15 minutes later; for
        // example, a start of 11:50 PM shows an end of 12:05 AM, because only the time of day is
        // displayed.
        dateTime = format.parseDateTime(appointmentDate + " " + callTime);
        DateTime callEnd = dateTime.plusMinutes(15);

        // The date row is read again from appointmentDate alone by LocalDate, which expects the
        // ISO yyyy-MM-dd form.
        binding.tvStartDate.setText(new LocalDate(appointmentDate).toString("MMM dd, yyyy"));
        binding.tvStartTime.setText(dateTime.toString("hh:mm aa"));
        binding.tvEndTime.setText(callEnd.toString("hh:mm aa"));
        // The pattern has no zone field, so the parsed DateTime uses the default time zone and
        // this shows that zone's id.
        binding.tvTZName.setText(dateTime.getZone().getID());
    }

    private void checkPermission() {
        // Returns at once when the fragment is not visible, so no permission prompt or snackbar
        // appears in that case.
        if (!isVisible()) return;

        RxPermissions rxPermissions = new RxPermissions(requireActivity());
        // requestEachCombined emits one Permission for both calendar permissions together: it
        // counts as granted only when both are granted.
        rxPermissions.requestEachCombined(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR).subscribeWith(new DisposableObserver<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    // With both permissions granted, the account picker opens, and its result in
                    // turn starts the calendar lookup.
                    getAccount();
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied, but the system still allows asking again: the snackbar's action
                    // calls checkPermission to repeat the request.
                    Snackbar snackbar = Utils.showSnackBar(
                            requireActivity().findViewById(android.R.id.content), Utils.getStringKeyValue(getContext(), getString(R.string.allow_storage_calendar_permission)),
                            Snackbar.LENGTH_LONG);

                    snackbar.setAction(Utils.getStringKeyValue(getContext(), getString(R.string.ok_uppercase)), v -> checkPermission());
                    TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                    // Allows up to five lines so the longer permission message is not cut off at
                    // the snackbar's usual line count.
                    textView.setMaxLines(5);
                    snackbar.show();
                } else {
                    // Denied with no rationale to show, so asking again is not possible here; the
                    // action opens this app's details page in system settings instead.
                    Snackbar snackbar = Utils.showSnackBar(
                            requireActivity().findViewById(android.R.id.content), Utils.getStringKeyValue(getContext(), getString(R.string.call_ask_permission_setting)),
                            Snackbar.LENGTH_LONG);
                    snackbar.setAction(Utils.getStringKeyValue(getContext(), getString(R.string.settings)), view -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + requireContext().getPackageName()))));
                    TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
                    textView.setMaxLines(5);
                    snackbar.show();

                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void getAccount() {
        // Limits the picker to Google accounts, matching the account_type that calendar() later
        // filters on.
        Intent intent = AccountPicker.newChooseAccountIntent(new AccountPicker.AccountChooserOptions.Builder()
                .setAllowableAccountsTypes(Arrays.asList("com.google"))
                .build());

        activityLauncher.launch(intent);
    }

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled pick, missing data or an empty name leaves the earlier account name
                // and calendar id as they were.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // There are no request codes
                    Intent data = result.getData();
                    if (data != null) {
                        targetAccountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                        if (!TextUtils.isEmpty(targetAccountName)) {
                            binding.tvAccountName.setText(targetAccountName);
                            // The calendar lookup runs only after a non-empty account name has
                            // been chosen.
                            calendar();
                        }
                    }
                }
            });

    private void calendar() {
        List<Integer> calendarIDs = new ArrayList<>();
        String[] projection = new String[]{
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.ACCOUNT_NAME,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                CalendarContract.Calendars.OWNER_ACCOUNT,
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL};
        Uri calendars = CalendarContract.Calendars.CONTENT_URI;
        // Matches calendars that belong to the chosen Google account and that it holds at owner
        // access level.
        String selection = "((account_name = ?) AND (account_type = ?) AND (calendar_access_level = ?))";
        // CAL_ACCESS_OWNER is turned into a string because content resolver selection arguments
        // are always strings.
        String[] selectionArgs = new String[]{targetAccountName, "com.google", Integer.toString(CalendarContract.Calendars.CAL_ACCESS_OWNER)};
        Cursor managedCursor = requireActivity().getContentResolver().query(calendars, projection, selection, selectionArgs, null);
        if (managedCursor != null) {
            while (managedCursor.moveToNext()) {
                // Column 0 is _ID, per the projection order; its long value is narrowed to int
                // before it is stored.
                int id = (int) managedCursor.getLong(0);
                calendarIDs.add(id);
            }
            managedCursor.close();
        }
        // When several calendars match, the first row the provider returns wins; with no match, a
        // toast is shown and calendarID is not changed.
        if (!calendarIDs.isEmpty()) {
            calendarID = String.format("%s", calendarIDs.get(0));
        } else {
            Utils.showToast(getActivity(), Utils.getStringKeyValue(getContext(), getString(R.string.call_calender_not_found)));
        }
    }

    private void showDialog() {
        // Yes reads the title again and hands the task id, start time, calendar id and title to
        // the presenter, and a ParseException from it is only printed; No just dismisses the
        // dialog.
        AlertDialogUtils.showMultiButtonAlertDialog(getActivity(), Utils.getStringKeyValue(getContext(), getString(R.string.yes)),
                Utils.getStringKeyValue(getContext(), getString(R.string.no)), Utils.getStringKeyValue(getContext(), getString(R.string.confirmation)), Utils.getStringKeyValue(getContext(), getString(R.string.submit_calendar_event)),
                (dialog, which) -> {
                    try {
                        String title = Utils.getText(binding.etEventTitle);
                        presenter.addCalendarEvent(getActivity(), taskID, dateTime, calendarID, title);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }, (dialog, which) -> dialog.dismiss()).show();
    }

    @Override
    public void showError(String message) {
        // A short snackbar is attached to the activity's content root.
        Utils.showSnackBar(requireActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void calendarEntryAddedError() {
        // Failure dialog: OK finishes the hosting activity and then resets navigation; the back
        // key and outside touches cannot dismiss it.
        AlertDialog alertDialog = AlertDialogUtils.showSingleButtonAlertDialog(getActivity(), Utils.getStringKeyValue(getContext(), getString(R.string.ok_uppercase)),
                "", Utils.getStringKeyValue(getContext(), getString(R.string.submit_phone_event_error)), (dialog, which) -> {
                    dialog.dismiss();
                    requireActivity().finish();
                    navigateToPhoneScreen();
                });
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @Override
    public void calendarEntryAdded() {
        // Success dialog: OK only resets navigation and, unlike the failure dialog, does not
        // finish the activity.
        AlertDialog alertDialog = AlertDialogUtils.showSingleButtonAlertDialog(getActivity(), Utils.getStringKeyValue(getContext(), getString(R.string.ok_uppercase)),
                "", Utils.getStringKeyValue(getContext(), getString(R.string.submit_phone_event)), (dialog, which) -> {
            dialog.dismiss();
            navigateToPhoneScreen();
        });
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    private void navigateToPhoneScreen() {
        // Uses the inherited navigation field to clear the fragment back stack first and then ask
        // it to refresh.
        mFragmentNavigation.clearStack(null);
        mFragmentNavigation.refresh();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on any click, before the view id is checked.
        Utils.hideKeyboard(requireContext(), binding.etEventTitle);

        if (v.getId() == R.id.tvAccountName) {
            // Tapping the account row repeats the permission check, which reopens the picker when
            // both permissions are granted.
            checkPermission();
        } else if (v.getId() == R.id.btnAddEvent) {
            String title = Utils.getText(binding.etEventTitle);
            // The account is checked before the title, so when both are missing only the
            // choose-account message appears.
            if (TextUtils.isEmpty(targetAccountName) || TextUtils.isEmpty(title)) {
                if (TextUtils.isEmpty(targetAccountName)) {
                    showError(Utils.getStringKeyValue(getContext(), getString(R.string.call_choose_account)));
                } else {
                    showError(Utils.getStringKeyValue(getContext(), getString(R.string.call_enter_title)));
                }
            } else {
                // Even with valid input, nothing reaches the presenter until the user confirms in
                // the dialog.
                showDialog();
            }
        }
    }
}
