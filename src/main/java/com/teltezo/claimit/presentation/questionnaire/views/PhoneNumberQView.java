/*
 * Phone answer made of a country code picker beside an EditText, reporting "<country name code>
 * <dial code> <number>" while the picker judges the number valid, and an empty string otherwise.
 * The picker is registered as the EditText's carrier number field and pushes validity into
 * isValidNumberLocal, which the text watcher and editor action both read. addListener stores the
 * listener, restores a saved result or a prefilled value, focuses the field and moves the cursor
 * to the end. The context must be an Activity, since init sizes the field from the window's
 * display metrics.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hbb20.CountryCodePicker;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.presentation.common.utils.Utils;

public class PhoneNumberQView extends LinearLayout implements QuestionListener
{
    private Question mQuestion;
    private ResultListener mResultListener;
    /**
     * Last validity reported by the picker; false until it reports.
     */
    private boolean isValidNumberLocal;

    private EditText editText;
    private CountryCodePicker countryCodePicker;

    public PhoneNumberQView(Context context)
    {
        super(context);
        init(context);
    }

    public PhoneNumberQView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public PhoneNumberQView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context)
    {
        countryCodePicker = new CountryCodePicker(context);
        editText = new EditText(context);
        addView(countryCodePicker);
        addView(editText);


        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        setViewOnPercentOfDeviceWidth(context);
        countryCodePicker.setAutoDetectedCountry(true);
        countryCodePicker.setNumberAutoFormattingEnabled(true);
        countryCodePicker.registerCarrierNumberEditText(editText);
        countryCodePicker.setPhoneNumberValidityChangeListener(isValidNumber -> isValidNumberLocal = isValidNumber);


        editText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // mResultListener must be set before any text change. With code "DE", dial code
                // "+49" and text "30 123456" the result is "DE +49 30 123456".
                if (isValidNumberLocal)
                {
                    String result = countryCodePicker.getSelectedCountryNameCode() + " " + countryCodePicker.getSelectedCountryCodeWithPlus()
                            + " " + editText.getText().toString().trim();
                    mResultListener.onResult(result);
                }
                else
                {
                    mResultListener.onResult("");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        editText.setOnEditorActionListener((v, actionId, event) ->
        {
            Utils.hideKeyboard(getContext(), this);
            // && binds before ||: Enter with a listener set, or Next with a valid number, sends
            // the full result and then onDone.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && mResultListener != null || actionId == EditorInfo.IME_ACTION_NEXT && isValidNumberLocal)
            {
                String result = countryCodePicker.getSelectedCountryNameCode() + " " + countryCodePicker.getSelectedCountryCodeWithPlus()
                        + " " + editText.getText().toString().trim();
                mResultListener.onResult(result);
                mResultListener.onDone();
            }
            // While the number is invalid, any editor action reports "invalid" and then onDone;
            // the keyboard is hidden first in every case.
            if (!isValidNumberLocal)
            {
                mResultListener.onResult("invalid");
                mResultListener.onDone();
            }
            return false;
        });

    }

    private void setViewOnPercentOfDeviceWidth(Context context)
    {
        // Casts the view's context to Activity, so the view must be created with an Activity
        // context.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives a
        // minimum width of 756 px.
        editText.setMinWidth(((width * (70)) / 100));
    }

    @Override
    public void addListener(Question question, ResultListener listener)
    {
        mQuestion = question;
        mResultListener = listener;
        editText.requestFocus();
        if (!TextUtils.isEmpty(mQuestion.getResult()))
        {
            // The saved result is split at most twice. "DE +49 30 123456" gives "DE" and "+49 30
            // 123456", then "+49" and "30 123456", so the number keeps its inner spaces. A result
            // with fewer than two spaces, such as "invalid", restores nothing. The country is set
            // after the text, so the picker re-reports the number checked against that country.
            String[] spaceSeparatedValues = mQuestion.getResult().split(" ", 2);
            String[] phoneNum = spaceSeparatedValues.length > 1 ? spaceSeparatedValues[1].split(" ", 2) : new String[0];
            if (phoneNum.length > 1)
            {
                editText.setText(phoneNum[1]);
                countryCodePicker.setCountryForNameCode(spaceSeparatedValues[0]);
            }
        }
        else if (mQuestion.getPrePopulatedValue() != null)
        {
            // Used only when no result is saved. When the question lists a format, its first entry
            // picks the country and every copy of that country's dial code, such as "+49", is
            // removed from the text.
            String text = Utils.getTextForDynamicTag(mQuestion.getPrePopulatedValue());
            if (mQuestion.getFormate() != null && mQuestion.getFormate().size() != 0)
            {
                countryCodePicker.setCountryForNameCode(mQuestion.getFormate().get(0));
                text = text.replace(countryCodePicker.getSelectedCountryCodeWithPlus(), "");
            }
            editText.setText(text);
        }

        // Puts the cursor after any restored text.
        if (!TextUtils.isEmpty(editText.getText())) Selection.setSelection(editText.getEditableText(), editText.length());
    }
}
