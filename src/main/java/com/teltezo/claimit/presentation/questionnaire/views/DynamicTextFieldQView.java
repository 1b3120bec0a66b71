/*
 * Builds one equal-width input per text field the question asks for, fills them from the saved
 * answer split on spaces, and reports the joined non-empty values after every edit. addListener
 * tears down and rebuilds everything, so the view can be rebound to another question. The listener
 * is withheld while the inputs are built, so restoring text does not report part-way through; one
 * report follows once binding is done.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of getNumberOfTextFields() inputs, e.g. the parts of a zip code. The answer is the
 * non-empty values joined by a space; restoring splits it again.
 */
public class DynamicTextFieldQView extends LinearLayout implements QuestionListener {

    /**
     * Inputs in display order; report() reads them in this order, which fixes the order of parts
     * in the answer.
     */
    private final List<AppCompatEditText> fields = new ArrayList<>();
    private ResultListener mResultListener;

    public DynamicTextFieldQView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addListener(Question question, ResultListener listener) {
        // Cleared first so that restored text, which fires afterTextChanged, reaches report()
        // while it still returns early.
        mResultListener = null;
        removeAllViews();
        fields.clear();
        // For example, "12 AB" gives ["12", "AB"]; an empty or null result gives no parts, and
        // parts beyond the number of fields are never shown.
        String[] saved = TextUtils.isEmpty(question.getResult()) ? new String[0] : question.getResult().split(" ");
        for (int i = 0; i < question.getNumberOfTextFields(); i++) {
            AppCompatEditText field = new AppCompatEditText(getContext());
            // A width of 0 with weight 1 shares the row equally among the fields.
            field.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            field.setSingleLine();
            // Only "number", in any case, gives the numeric keyboard; any other value, null
            // included, gives plain text.
            field.setInputType("number".equalsIgnoreCase(question.getInputType())
                    ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
            // Placeholders are optional and may be fewer than the fields; fields without one get
            // no hint.
            if (question.getPlaceHoldersList() != null && i < question.getPlaceHoldersList().size()) {
                field.setHint(question.getPlaceHoldersList().get(i).getPlaceHolder());
            }
            // When the saved answer has fewer parts than there are fields, the remaining fields
            // stay empty.
            if (i < saved.length) {
                field.setText(saved[i]);
            }
            field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs on every keystroke, so the listener sees each intermediate answer.
                    report();
                }
            });
            fields.add(field);
            addView(field);
        }
        mResultListener = listener;
        // Reports the restored answer once, after all fields exist.
        report();
    }

    private void report() {
        if (mResultListener == null) {
            return;
        }
        List<String> values = new ArrayList<>();
        for (AppCompatEditText field : fields) {
            // Values are trimmed and empty ones skipped, so fields "12", "", " AB " report "12
            // AB"; on restore, "AB" then lands in the second field.
            String value = field.getText() == null ? "" : field.getText().toString().trim();
            if (!value.isEmpty()) {
                values.add(value);
            }
        }
        mResultListener.onResult(TextUtils.join(" ", values));
    }
}
