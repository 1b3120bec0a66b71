/*
 * Lays out a label and a decimal number input for each text field of the question. Each edit is
 * written back into that TextField's userInput, and then the whole answer is rebuilt. Because the
 * answer state lives in the TextField objects, report() reads the question rather than the inputs.
 * The listener is withheld while the inputs are built, and one report follows binding.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.questionnaire.TextField;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One labelled number input per text field of the question. Each input is written to its
 * TextField's userInput, which the presenter checks; the answer lists the filled fields as
 * "label value, label value".
 */
public class MeasurementQView extends LinearLayout implements QuestionListener {

    /**
     * Kept so that report() can walk the same text fields the inputs write to.
     */
    private Question mQuestion;
    private ResultListener mResultListener;

    public MeasurementQView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    @Override
    public void addListener(Question question, ResultListener listener) {
        mQuestion = question;
        // Withheld so that restoring values below does not report before every input exists.
        mResultListener = null;
        removeAllViews();
        for (TextField textField : question.getTextField()) {
            TextView label = new TextView(getContext());
            // The label is shown translated, but the answer built in report() uses the raw label.
            label.setText(Utils.getStringKeyValue(getContext(), textField.getLabel()));
            addView(label);
            AppCompatEditText input = new AppCompatEditText(getContext());
            input.setSingleLine();
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // A null userInput leaves the input empty; setText fires the watcher, which writes the
            // trimmed value back while the listener is still null.
            if (textField.getUserInput() != null) {
                input.setText(textField.getUserInput());
            }
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Trimmed, so " 12.5 " is stored as "12.5"; a cleared input stores "", which
                    // report() then skips.
                    textField.setUserInput(s.toString().trim());
                    report();
                }
            });
            addView(input);
        }
        mResultListener = listener;
        report();
    }

    private void report() {
        if (mResultListener == null) {
            return;
        }
        List<String> values = new ArrayList<>();
        for (TextField textField : mQuestion.getTextField()) {
            if (!TextUtils.isEmpty(textField.getUserInput())) {
                // For example, fields labelled Height and Weight holding "180" and "" give the
                // single piece "Height 180".
                values.add(textField.getLabel() + " " + textField.getUserInput());
            }
        }
        // With both filled this gives "Height 180, Weight 75"; with none filled it gives "",
        // meaning no answer.
        mResultListener.onResult(TextUtils.join(", ", values));
    }
}
