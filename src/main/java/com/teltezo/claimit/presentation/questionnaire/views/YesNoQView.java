/*
 * Shows one button per choice label, or Yes and No when the question has no choices, and
 * highlights the one picked through select(). select() also marks matching conditions and reports
 * the label. On binding, a saved result picks the first selection; without one, the dynamic tag
 * value may pick it. Subclasses can override select() and read the protected question.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.questionnaire.Choice;
import com.teltezo.claimit.framework.api.entity.questionnaire.Conditions;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.questionnaire.Type;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Two choice buttons, one answer. The answer is the untranslated label of the picked choice, and
 * conditions whose value matches it (translated) are marked selected, as in ListQView.
 */
public class YesNoQView extends LinearLayout implements QuestionListener {

    /**
     * Protected so that a subclass overriding select() can read the current result and pop-up
     * details.
     */
    protected Question mQuestion;
    private ResultListener mResultListener;
    /**
     * Parallel to labels: button i shows label i, which select() relies on.
     */
    private final List<ChoiceButton> buttons = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();

    public YesNoQView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void addListener(Question question, ResultListener listener) {
        mQuestion = question;
        // Set before the buttons are built, because restoring through select() below reports at
        // once.
        mResultListener = listener;
        removeAllViews();
        buttons.clear();
        labels.clear();
        // Without choices from the server the buttons read Yes and No.
        if (question.getChoices() != null && !question.getChoices().isEmpty()) {
            for (Choice choice : question.getChoices()) {
                labels.add(choice.getLabel());
            }
        } else {
            // The fallback labels are localized resource strings, so the stored answer then holds
            // the word in the device language.
            labels.add(getContext().getString(R.string.yes));
            labels.add(getContext().getString(R.string.no));
        }
        for (String label : labels) {
            ChoiceButton button = new ChoiceButton(getContext());
            button.hideCheckBox();
            // The button shows the translated text, but the click passes the raw label, so answers
            // stay untranslated.
            button.setText(Utils.getStringKeyValue(getContext(), label), Type.YES_NO);
            button.setOnClickListener(v -> select(label));
            buttons.add(button);
            addView(button);
        }
        // A saved answer wins over the dynamic tag, which is only read when there is no answer.
        if (!TextUtils.isEmpty(question.getResult())) {
            // If the saved result matches no label, no button is highlighted, yet it is still
            // reported and the conditions are still checked.
            select(question.getResult());
        } else if (question.getDynamicTag() != null) {
            // Matching ignores case, but the label is selected as written: a value "YES" picks
            // label "Yes" and reports "Yes". If several labels match, each is selected in turn and
            // the last one wins.
            String value = Utils.getDynamicTag(question.getDynamicTag());
            for (String label : labels) {
                if (label.equalsIgnoreCase(value)) {
                    select(label);
                }
            }
        }
    }

    protected void select(String label) {
        for (int i = 0; i < labels.size(); i++) {
            // An exact, case-sensitive comparison; every other button is cleared.
            buttons.get(i).setSelected(labels.get(i).equals(label));
        }
        if (mQuestion.getConditions() != null) {
            // Both sides are translated before comparing, and every condition is set or cleared,
            // so conditions from an earlier answer are reset.
            String selected = Utils.getStringKeyValue(getContext(), label);
            for (Conditions condition : mQuestion.getConditions()) {
                condition.setSelected(selected.equals(Utils.getStringKeyValue(getContext(), condition.getConditionalValue())));
            }
        }
        // Needs addListener to have run first, since mQuestion and mResultListener are read here.
        mResultListener.onResult(label);
    }
}
