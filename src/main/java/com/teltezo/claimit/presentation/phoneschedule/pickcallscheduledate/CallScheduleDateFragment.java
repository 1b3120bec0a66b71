/*
 * Calendar screen where the user picks a day for a phone call appointment. At each resume it reads
 * the task id, call number and appointment id from its arguments and asks the presenter for call
 * details. The loaded call slots arrive through setPhoneData, and the bookable days arrive through
 * calendarDates, which marks them on the calendar. A day click enables the Next button only when
 * that day is in the bookable list. Next passes that day's slots, together with the forwarded
 * arguments, to CallScheduleTimeFragment.
 */
package com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.PhonescheduleCalendarPickBinding;
import com.teltezo.claimit.framework.persistance.db.CallSlotsModel;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseFragment;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.phoneschedule.phonescheduletime.CallScheduleTimeFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.LocalDate;

public class CallScheduleDateFragment extends BaseFragment implements CallScheduleDateContract.View, LifecycleObserver {

    @Inject
    CallScheduleDateContract.Presenter presenter;
    private PhonescheduleCalendarPickBinding binding;
    /**
     * Heading text for the visible month in the device locale: the full month name, a dash and the
     * four-digit year.
     */
    private final SimpleDateFormat dateFormatForMonth = new SimpleDateFormat("MMMM - yyyy", Locale.getDefault());
    /**
     * Joda LocalDate text (yyyy-MM-dd) of the last clicked day. It is set on every click, whether
     * or not the day is bookable, and is used to pick that day's slots when Next is pressed.
     */
    private String selectedDate;
    /**
     * Last clicked bookable day; null means there is no valid choice. It is cleared in
     * onDestroyView, and also on clicks of unbookable days once the dates have loaded.
     */
    private LocalDate appointmentDate;
    /**
     * Bookable days, compared with Date.equals, so a clicked Date matches only if it holds exactly
     * the same instant.
     */
    private List<Date> dates = new ArrayList<>();
    /**
     * Full slot list from setPhoneData, kept so it can be filtered by selectedDate when Next is
     * pressed.
     */
    private ArrayList<CallSlotsModel> callSlotsModelList = new ArrayList<>();
    private long taskID;
    private int callNumber;
    private int appointmentId;
    /**
     * Stays false until calendarDates runs. It decides whether a click on an unbookable day
     * silently clears the choice or shows the select-dates hint.
     */
    private boolean validateDate;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registers the fragment for its own lifecycle events so that onCreated runs; the
        // registration is removed again in onDetach.
        getLifecycle().addObserver(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PhonescheduleCalendarPickBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void injectView() {
        // Builds the date-screen subcomponent around this fragment and fills the injected
        // presenter field.
        App.getAppComponent().plus(new CallScheduleDateModule(this)).inject(this);
    }

    @Override
    public void showError(String error) {
        // Skipped when the fragment is not visible, so errors that arrive after it has left the
        // screen are dropped.
        if (isVisible())
            Utils.showSnackBar(requireActivity().findViewById(android.R.id.content), error, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Runs on every ON_RESUME, not just once, so listeners are reset and call details are
     * requested again each time the screen returns.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onCreated() {
        // With no chosen day, the current month is shown and Next stays hidden until a bookable
        // day is clicked.
        if (appointmentDate == null) {
            setMonth(new Date());
            binding.btnNext.setVisibility(View.GONE);
        }
        binding.calendarView.shouldSelectFirstDayOfMonthOnScroll(false);
        binding.btnNext.setOnClickListener(v -> navigateToNext());
        if (getArguments() != null) {
            taskID = getArguments().getLong("id");
        }
        setTitleAndText();
        callNumber = getArguments().getInt("call_number");
        appointmentId = getArguments().getInt("appointment_id");
        presenter.PhoneScheduleCallDetails(callNumber);
        setupListener();
    }

    /**
     * setup listener for red dot date
     */
    private void setupListener() {
        binding.calendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                LocalDate currentDate = new LocalDate(dateClicked);
                selectedDate = String.valueOf(currentDate);
                // Both backgrounds are reset to the neutral week colour before updateDateViews
                // picks the final colours.
                binding.calendarView.setCurrentDayBackgroundColor(getColorMethod(R.color.blue_week_background));
                binding.calendarView.setCurrentSelectedDayBackgroundColor(getColorMethod(R.color.blue_week_background));
                try {
                    updateDateViews(dateClicked);
                } catch (ParseException e) {
                    e.printStackTrace();
                    showError(e.getMessage());
                }

                // There are three outcomes. A bookable day is stored and Next is shown. After the
                // dates have loaded, an unbookable day clears the choice and hides Next. Before
                // loading, Next is hidden and the hint is shown, but appointmentDate is not
                // cleared.
                if (dates.contains(dateClicked)) {
                    appointmentDate = currentDate;
                    binding.btnNext.setVisibility(View.VISIBLE);

                } else if (validateDate) {
                    appointmentDate = null;
                    binding.btnNext.setVisibility(View.GONE);
                } else {
                    binding.btnNext.setVisibility(View.GONE);
                    Utils.showSnackBar(requireActivity().findViewById(android.R.id.content), Utils.getStringKeyValue(getContext(), getString(R.string.call_select_dates)), Snackbar.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                // Only the month heading follows the scroll; the current selection is kept.
                setMonth(firstDayOfNewMonth);
            }
        });
    }

    /**
     * for changing color for specific date
     */

    private void updateDateViews(Date dateClicked) throws ParseException {
        // Formatting now with this pattern and parsing it back drops the time of day. The result
        // is today at midnight in the default time zone, which is the form that can equal an entry
        // in dates.
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        String date = format.format(new Date());
        // If the clicked day is bookable, it gets white text on the primary colour, and today, if
        // also bookable, takes the event colour instead of the week colour. For an unbookable
        // click the text turns dark blue, or black when today is not bookable either.
        if (dates.contains(dateClicked)) {
            binding.calendarView.setCurrentSelectedDayTextColor(getColorMethod(R.color.white));
            binding.calendarView.setCurrentSelectedDayBackgroundColor(getColorMethod(R.color.colorPrimary));
            binding.calendarView.setCurrentDayBackgroundColor(getColorMethod(R.color.blue_week_background));
            if (dates.contains(format.parse(date))) {
                binding.calendarView.setCurrentDayBackgroundColor(getColorMethod(R.color.color_calendar_event));
            }
        } else {
            binding.calendarView.setCurrentSelectedDayTextColor(getColorMethod(R.color.blue_dark_200));
            if (dates.contains(format.parse(date))) {
                binding.calendarView.setCurrentDayBackgroundColor(getColorMethod(R.color.color_calendar_event));
                binding.calendarView.setCurrentSelectedDayBackgroundColor(getColorMethod(R.color.blue_week_background));
            } else {
                binding.calendarView.setCurrentSelectedDayTextColor(Color.BLACK);
            }

        }
    }

    @Override
    public void onDestroyView() {
        // Forgets the chosen day so that the next resume starts with Next hidden.
        appointmentDate = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getLifecycle().removeObserver(this);
    }


    @Override
    public void setPhoneData(List<CallSlotsModel> callSlotsModelList) {
        try {
            // The cast requires the caller to pass an ArrayList; any other List type throws
            // ClassCastException here.
            this.callSlotsModelList = (ArrayList<CallSlotsModel>) callSlotsModelList;
            // A ParseException from the presenter is only printed and is not shown to the user.
            presenter.PhoneScheduleSlots(callSlotsModelList);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * for setting toolBar title and the button and heading texts
     */

    private void setTitleAndText() {
        if (getArguments() != null)
            setTitle(getArguments().getString("title"));
        // The button and heading texts are looked up through Utils.getStringKeyValue, using the
        // resource strings as keys.
        binding.btnNext.setText(Utils.getStringKeyValue(getContext(), getString(R.string.next)));
        binding.tvTitleDate.setText(Utils.getStringKeyValue(getContext(), getString(R.string.select_day)));


    }

    /**
     * navigation to time pick fragment
     */

    private void navigateToNext() {
        // appointmentDate is non-null here only because Next becomes visible just after a bookable
        // click. The key date is written as yyyy-MM-dd.
        String appointmentKeyDate = appointmentDate.toString("yyyy-MM-dd");
        Bundle bundle = new Bundle();
        // The slots for selectedDate come back from the presenter and are cast for the bundle, so
        // the presenter must return an ArrayList of Parcelable items.
        bundle.putParcelableArrayList("bundle", (ArrayList<? extends Parcelable>) presenter.getSlotsForSelecetedDate(callSlotsModelList, selectedDate));
        // The remaining keys carry forward the values this fragment read from its own arguments.
        bundle.putLong("id", taskID);
        bundle.putString("key_date", appointmentKeyDate);
        if (getArguments() != null)
            bundle.putString("title", getArguments().getString("title"));
        bundle.putInt("call_number", callNumber);
        bundle.putInt("appointment_id", appointmentId);
        CallScheduleTimeFragment fragment = new CallScheduleTimeFragment();
        fragment.setArguments(bundle);
        mFragmentNavigation.pushFragment(fragment);
    }

    /**
     * set currentMonth for calendar
     */
    private void setMonth(Date Date) {
        binding.currentMonth.setText(dateFormatForMonth.format(Date));
    }

    /**
     * add events to calendar
     */
    @Override
    public void calendarDates(List<Date> dates) {
        // Dates are marked as loaded first, so later clicks on unbookable days clear the choice
        // instead of showing the hint.
        validateDate = true;
        // Keeps the caller's list itself, not a copy.
        this.dates = dates;
        List<Event> events = new ArrayList<>();
        // The pattern contains a literal zero time, so formatting and then parsing yields today at
        // midnight. If today is bookable, the selected-day background takes the event colour.
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd 00:00:00 z yyyy", Locale.ENGLISH);

        for (Date date : this.dates) {
            // One event dot per bookable day, placed at that Date's time in milliseconds.
            events.add(new Event(getColorMethod(R.color.color_calendar_event), date.getTime()));
        }

        String currentDate = format.format(new Date());
        try {
            if (this.dates.contains(format.parse(currentDate))) {
                binding.calendarView.setCurrentSelectedDayBackgroundColor(getColorMethod(R.color.color_calendar_event));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        binding.calendarView.addEvents(events);
        hideProgress();
    }

    private int getColorMethod(int resId) {
        // requireContext throws IllegalStateException when the fragment is not attached, so colour
        // lookups must happen while it is attached.
        return ContextCompat.getColor(requireContext(), resId);
    }

    @Override
    public void showConnectionError() {
        // Unlike showError, this snackbar is shown without a visibility check.
        Utils.showSnackBar(requireActivity().findViewById(android.R.id.content), Utils.getStringKeyValue(getContext(), getString(R.string.connection_alert)), Snackbar.LENGTH_SHORT).show();

    }
}
