/*
 * Shows a date picker with cancel and OK buttons in an untitled dialog and reports the chosen date
 * to a listener. The listener must be set through setUpListener before the dialog is created, or
 * onCreate dismisses it at once. The "question" argument is read in onCreate and applied in
 * onCreateView, once the picker exists.
 */
package com.teltezo.claimit.presentation.common.datepicker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.DialogDatePickerBinding;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.questionnaire.Validation;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.Calendar;
import java.util.List;

/**
 * Date picker dialog. When a "question" argument is given, the first validation of the question
 * limits the dates that can be picked.
 */
public class ShowDatePickerDialog extends DialogFragment implements View.OnClickListener {
    private DialogDatePickerBinding binding;
    private OnClickListener listener;
    private Question question;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside does not close the dialog.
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
            // Read here so setMinMaxDate, called from onCreateView, already sees it.
            question = getArguments().getParcelable("question");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_date_picker, container, false);
        binding = DialogDatePickerBinding.bind(view);
        binding.tvCancel.setText(Utils.getStringKeyValue(getContext(), getContext().getResources().getString(R.string.cancel_upper_case)));
        binding.tvOk.setText(Utils.getStringKeyValue(getContext(), getContext().getResources().getString(R.string.ok_uppercase)));
        binding.tvCancel.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
        // Must run after binding is assigned, since it writes to binding.datePicker.
        setMinMaxDate();
        return view;
    }

    /**
     * Same rules as the date question: "date" takes month offsets (whole years from 12 months
     * up), "days" takes day offsets and "stage_start_Date" allows only today.
     */
    private void setMinMaxDate() {
        if (question == null) {
            return;
        }
        List<Validation> validationList = question.getValidationList();
        if (validationList == null || validationList.isEmpty()) {
            return;
        }
        Validation validation = validationList.get(0);
        // Both bounds start at the current moment; for stage_start_Date nothing is added, so min
        // and max stay equal.
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        if (validation.getType().equalsIgnoreCase("date")) {
            // The branch is chosen by maxMonths alone, though both offsets follow it. With
            // minMonths -24 and maxMonths 6, the month path gives 24 months back to 6 ahead. With
            // minMonths 0 and maxMonths 18, the year path adds 18 / 12 = 1 year and drops the
            // extra 6 months.
            if (Math.abs(validation.getMaxMonths()) < 12) {
                minDate.add(Calendar.MONTH, validation.getMinMonths());
                maxDate.add(Calendar.MONTH, validation.getMaxMonths());
            } else {
                // Integer division truncates toward zero, so -30 months becomes -2 years.
                minDate.add(Calendar.YEAR, validation.getMinMonths() / 12);
                maxDate.add(Calendar.YEAR, validation.getMaxMonths() / 12);
            }
        } else if (validation.getType().equalsIgnoreCase("days")) {
            // In this branch the two offsets count days. For example, -7 and 0 allow the past week
            // up to today.
            minDate.add(Calendar.DATE, validation.getMinMonths());
            maxDate.add(Calendar.DATE, validation.getMaxMonths());
        } else if (!validation.getType().equalsIgnoreCase("stage_start_Date")) {
            // Any other type leaves the picker unrestricted.
            return;
        }
        // Taking the smaller and larger value keeps the range valid when the offsets come
        // reversed. For example, minMonths 3 and maxMonths -3 still give 3 months back to 3 months
        // ahead.
        binding.datePicker.setMinDate(Math.min(minDate.getTimeInMillis(), maxDate.getTimeInMillis()));
        binding.datePicker.setMaxDate(Math.max(minDate.getTimeInMillis(), maxDate.getTimeInMillis()));
    }

    /**
     * Call this before show(), because onCreate dismisses the dialog when no listener is set.
     */
    public void setUpListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The dialog never dismisses itself; the listener closes it.
        if (view.equals(binding.tvOk)) {
            // getMonth is zero-based, so picking 5 March reports year, 2, 5.
            listener.onOkClick(this, binding.datePicker.getYear(), binding.datePicker.getMonth(), binding.datePicker.getDayOfMonth());
        } else if (view.equals(binding.tvCancel)) {
            listener.onCancelClick(this);
        }
    }

    /**
     * month is zero-based, as in Calendar.MONTH.
     */
    public interface OnClickListener {
        void onCancelClick(DialogFragment dialog);

        void onOkClick(DialogFragment dialog, int year, int month, int day);
    }
}
