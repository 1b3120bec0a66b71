/*
 * Multi-line text answer. Once addListener has supplied the question, it reports its trimmed text
 * to the result listener on every change, and it signals completion on Enter or the keyboard's
 * Next action.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.presentation.common.utils.Utils;

public class TextAreaQView extends AppCompatEditText implements QuestionListener {

    private ResultListener mResultListener;
    private Question mQuestion;

    public TextAreaQView(Context context) {
        super(context);
        init();
    }

    public TextAreaQView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextAreaQView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setGravity(Gravity.START | Gravity.TOP);
        setImeOptions(EditorInfo.IME_ACTION_NEXT);
        setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Default limit is 280 characters; addListener replaces it when maxChar is set.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(280)});
        // Returning false lets the default editor-action handling run after the keyboard is hidden
        // and onDone is called.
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
        // Text changes before addListener are not reported; after it, each setText call also
        // reports through here.
        if (mQuestion != null) {
            mResultListener.onResult(text.toString().trim());
        }
    }

    @Override
    public void addListener(Question question, ResultListener listener) {
        mQuestion = question;
        mResultListener = listener;
        this.post(this::requestFocus);
        // The dynamic-tag prefill is used only when no result exists, and getResult must not be
        // null for this check. The prefill is reported directly and again through onTextChanged.
        if (mQuestion.getDynamicTag() != null && mQuestion.getResult().isEmpty()) {
            String textforDTag = Utils.getDynamicTag(mQuestion.getDynamicTag());
            setText(textforDTag);
            mResultListener.onResult(textforDTag);
        } else if (!TextUtils.isEmpty(mQuestion.getResult())) {
            mResultListener.onResult(mQuestion.getResult());
            setText(mQuestion.getResult());
        }
        // Places the cursor after any restored or prefilled text.
        if (!TextUtils.isEmpty(getText()))
            Selection.setSelection(getEditableText(), length());

        if (mQuestion.getPlaceholder() != null) {
            setHint(mQuestion.getPlaceholder());
        }

        if (!TextUtils.isEmpty(mQuestion.getMaxChar())) {
            // maxChar must parse as an int, or parseInt throws.
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(mQuestion.getMaxChar()))});
        }
    }

}
