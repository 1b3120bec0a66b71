/*
 * Numeric answer field that reports its whole text as the result on every change and calls onDone
 * on the Next action or Enter. init sets the input type, phone with a formatting watcher after
 * applyNumberListener(true) and plain number otherwise; addListener may then add the decimal flag,
 * restores saved or prefilled text and requests focus.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.presentation.common.utils.Utils;

public class NumberQView extends AppCompatEditText implements QuestionListener
{
    private Question mQuestion;
    private ResultListener mResultListener;
    private boolean phoneListener;

    public NumberQView(Context context)
    {
        super(context);
        init();
    }

    public NumberQView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public NumberQView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private void init()
    {
        // Constructors run init while phoneListener is still false; phone mode comes only from
        // applyNumberListener(true), and each such call adds one more formatting watcher.
        if (phoneListener)
        {
            setInputType(InputType.TYPE_CLASS_PHONE);
            addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        }
        else
        {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        setImeOptions(EditorInfo.IME_ACTION_NEXT);
        setOnEditorActionListener((v, actionId, event) ->
        {
            // && binds before ||, so the Next action alone passes, while Enter also needs a
            // listener. Returning false leaves the event to default handling.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && mResultListener != null || actionId == EditorInfo.IME_ACTION_NEXT)
            {
                Utils.hideKeyboard(getContext(), this);
                mResultListener.onDone();
            }
            return false;
        });
    }

    @Override
    public void addListener(Question question, ResultListener listener)
    {
        mQuestion = question;
        mResultListener = listener;
        // This replaces the type init set; a later applyNumberListener call would replace it
        // again.
        if (mQuestion.isAllowDecimal())
        {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        post(this::requestFocus);

        // mQuestion is already set, so setText here reaches onTextChanged and reports the restored
        // text.
        if (mQuestion.getPrePopulatedValue() != null && mQuestion.getResult().isEmpty())
        {
            setText(Utils.getTextForDynamicTag(mQuestion.getPrePopulatedValue()));
        }
        else
        {
            setText(mQuestion.getResult());
        }
        if (mQuestion.getPlaceholder() != null)
        {
            setHint(mQuestion.getPlaceholder());
        }
        if (!TextUtils.isEmpty(getText())) Selection.setSelection(getEditableText(), length());
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count)
    {
        super.onTextChanged(s, start, before, count);
        // Text changes before addListener, including any during construction, are not reported.
        if (mQuestion == null) return;
        mResultListener.onResult(s.toString());
    }


    public void applyNumberListener(boolean apply)
    {
        phoneListener = apply;
        init();
    }
}
