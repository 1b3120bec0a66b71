/*
 * Single-line text answer, optionally for email input. After addListener it reports its trimmed
 * text on every change, and it calls onDone on Enter or the Next action. addListener either
 * restores a saved result or fills in a prepopulated value.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.presentation.common.utils.Utils;

public class TextFieldQView extends AppCompatEditText implements QuestionListener {

    private ResultListener mResultListener;
    private Question mQuestion;
    private boolean isEmail;

    public TextFieldQView(Context context) {
        super(context);
        init();
    }

    public TextFieldQView(Context context, boolean isEmail) {
        super(context);
        // isEmail must be set before init, which reads it to choose the input type; the other
        // constructors leave it false.
        this.isEmail = isEmail;
        init();
    }


    public TextFieldQView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextFieldQView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setSingleLine();
        setMaxLines(1);
        if (isEmail)
            setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        else
            setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // Input is capped at 80 characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
        setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    && (mResultListener != null)) || actionId == EditorInfo.IME_ACTION_NEXT) {
                Utils.hideKeyboard(getContext(), this);
                mResultListener.onDone();
            }
            return false;
        });
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (mQuestion != null) {
            // Nothing is reported until addListener sets the question.
            mResultListener.onResult(text.toString().trim());
        }
    }

    @Override
    public void addListener(Question question, ResultListener listener) {
        mQuestion = question;
        mResultListener = listener;
        this.post(this::requestFocus);

        // The prepopulated value is used only when there is no result, and getResult must not be
        // null for this check. The value is resolved through Utils.getTextForDynamicTag and
        // reported only through onTextChanged.
        if (mQuestion.getPrePopulatedValue() != null && mQuestion.getResult().isEmpty()) {
            String textforDTag = Utils.getTextForDynamicTag(mQuestion.getPrePopulatedValue());
            setText(textforDTag);
        } else {
            // A saved result is reported as it is, then again, trimmed, when setText fires
            // onTextChanged.
            mResultListener.onResult(mQuestion.getResult());
            setText(mQuestion.getResult());
        }

        if (!TextUtils.isEmpty(getText()))
            Selection.setSelection(getEditableText(), length());

        if (mQuestion.getPlaceholder() != null) {
            setHint(mQuestion.getPlaceholder());
        }
        if (mQuestion.isDisableAutoCorrect()) {
            // Replaces the raw input type set in init, including the email or capitalisation
            // flags, with the visible-password text variation.
            setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }

    }

}
