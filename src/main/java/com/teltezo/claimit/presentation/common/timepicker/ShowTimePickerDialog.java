/*
 * Shows a titleless time picker in a dialog fragment, starting at the current time and using a 12-
 * or 24-hour view set by the is24Hour argument. The caller registers an OnClickListener through
 * setUpListener before showing the dialog. The picker's change callback keeps the chosen hour and
 * minute in fields. The OK and Cancel labels pass those values, or just the dialog, to that
 * listener.
 */
package com.teltezo.claimit.presentation.common.timepicker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.DialogTimePickerBinding;
import com.teltezo.claimit.presentation.common.utils.Utils;

import org.joda.time.DateTime;

/**
 * Time picker dialog used to show time in dialog based on 12 or 24 hour format
 */
public class ShowTimePickerDialog extends DialogFragment implements View.OnClickListener {
    private boolean is24Hour;
    private DialogTimePickerBinding binding;
    private OnClickListener listener;
    /**
     * These hold the latest picked time in 24-hour form, with the hour from 0 to 23 whatever the
     * view shows, and they start at the current time.
     */
    private int mHour, mMinute;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (after a rotation, say), the dialog has lost its caller's
        // listener, so it closes and the user opens it again.
        if (listener == null) dismiss();
        if (getArguments() != null) {
            // A missing argument bundle or key leaves is24Hour false, which gives the 12-hour
            // view.
            is24Hour = getArguments().getBoolean("is24Hour");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_time_picker, container, false);
        binding = DialogTimePickerBinding.bind(view);
        binding.timePicker.setIs24HourView(is24Hour);
        // Each label's text is whatever Utils.getStringKeyValue returns for the localized resource
        // string.
        binding.tvCancel.setText(Utils.getStringKeyValue(getContext(), getContext().getResources().getString(R.string.cancel_upper_case)));
        binding.tvOk.setText(Utils.getStringKeyValue(getContext(), getContext().getResources().getString(R.string.ok_uppercase)));
        binding.tvCancel.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);

        getSelectedTime();
        return view;
    }

    private void getSelectedTime() {
        // This seeds the picker from the device's default time zone. At 14:05 it sets 14 and 5,
        // which a 12-hour view shows as 2:05 PM while OK still reports 14.
        DateTime selectedTime = DateTime.now();
        mHour = selectedTime.getHourOfDay();
        mMinute = selectedTime.getMinuteOfHour();
        binding.timePicker.setCurrentHour(mHour);
        binding.timePicker.setCurrentMinute(mMinute);
        // If the user changes nothing, OK reports the seeded time, since these fields are only
        // overwritten here.
        binding.timePicker.setOnTimeChangedListener((timePicker, hourOfDay, minute) -> {
            mHour = hourOfDay;
            mMinute = minute;
        });
    }

    public void setUpListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // setUpListener is called before the dialog is shown. The dialog never dismisses
        // itself, so it passes itself to the listener, which closes it.
        if (view.equals(binding.tvOk)) {
            listener.onOkClick(this, mHour, mMinute);

        } else if (view.equals(binding.tvCancel)) {
            listener.onCancelClick(this);
        }
    }

    public interface OnClickListener {
        void onCancelClick(DialogFragment dialog);
        void onOkClick(DialogFragment dialog, int hour, int minute);
    }


}
