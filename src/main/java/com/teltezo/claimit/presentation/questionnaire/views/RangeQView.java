/*
 * Shows a ruler-style range picker inflated from a binding, with an optional numeric readout, a
 * percentage label, and left and right end labels. addListener connects the picker to the result
 * listener and sets the range and starting value from the question. It also fills the end labels,
 * replacing a {{name}} placeholder with the value of a temporary or stored dynamic tag.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.teltezo.claimit.databinding.RangeQuestionViewBinding;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.presentation.common.utils.Utils;

public class RangeQView extends LinearLayout implements QuestionListener {

    Context mContext;
    private ResultListener mResultListener;
    private RangeQuestionViewBinding binding;

    public RangeQView(Context context) {
        super(context);
        init(context);
    }

    public RangeQView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RangeQView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflates the layout and attaches it, so the bound views become children of this view.
        binding = RangeQuestionViewBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
    }

    @Override
    public void addListener(Question question, ResultListener listener) {
        mResultListener = listener;

        // hideValue hides both the numeric readout and the ruler's scale values.
        if (question.isHideValue()) {
            binding.tvRangeValue.setVisibility(GONE);
            binding.rulerPicker.hideScaleValue(question.isHideValue());
        }
        binding.rulerPicker.setOnValueChangedListener(value -> {
            // The float value is truncated to an int for both the readout and the result, so 7.8
            // is shown and reported as 7.
            binding.tvRangeValue.setText(String.valueOf((int) value));
            if (mResultListener != null) mResultListener.onResult(String.valueOf((int) value));
        });

        // A saved result is parsed as a float and used as the start value; otherwise currentValue
        // is used. A non-numeric result makes parseFloat throw.
        if (TextUtils.isEmpty(question.getResult())) {
            binding.rulerPicker.setValue(question.getMinValue(), question.getMaxValue(), question.getCurrentValue(), 1, question.getInterval());
        } else {
            binding. rulerPicker.setValue(question.getMinValue(), question.getMaxValue(),
                    Float.parseFloat(question.getResult()), 1, question.getInterval());
        }

        if(question.isHideRulerPercentage()) {
            binding. tvPercentage.setVisibility(GONE);
        } else {
            binding. tvPercentage.setVisibility(VISIBLE);
        }

        // Labels are shown only when both details are non-empty; otherwise both are hidden.
        if (!TextUtils.isEmpty(question.getLeftDetail()) && !TextUtils.isEmpty(question.getRightDetail())) {
            binding.tvLeftLabel.setVisibility(VISIBLE);
            binding.tvRightLabel.setVisibility(VISIBLE);
            // Both localised labels are set as plain text unless both contain {{; only then is
            // substitution done.
            if (!Utils.getStringKeyValue(getContext(), question.getLeftDetail()).contains("{{")
                    || !Utils.getStringKeyValue(getContext(), question.getRightDetail()).contains("{{")) {
                binding.tvLeftLabel.setText(Utils.getStringKeyValue(getContext(), question.getLeftDetail()));
                binding.tvRightLabel.setText(Utils.getStringKeyValue(getContext(), question.getRightDetail()));
            } else {
                // The placeholder name comes from the left label alone, and the same tag value
                // fills both labels; for example, left text "{{unit}} min" with value kg gives "kg
                // min".
                String dynamicVariableName = Utils.getDynamicVariableName(Utils.getStringKeyValue(getContext(), question.getLeftDetail()));
                if (!TextUtils.isEmpty(dynamicVariableName)) {
                    DynamicTags dynamicTag = null;
                    if (Utils.getTempDynamicTag(dynamicVariableName) != null)
                        dynamicTag = Utils.getTempDynamicTag(dynamicVariableName);
                    else
                        dynamicTag = Utils.getDynamicTagValue(dynamicVariableName);
                    if (dynamicTag != null && !TextUtils.isEmpty(dynamicTag.getValue())) {
                        String value = dynamicTag.getValue();
                        binding.tvLeftLabel.setText(Utils.getStringKeyValue(getContext(), question.getLeftDetail()).replace("{{" + dynamicVariableName + "}}", value));
                        binding.tvRightLabel.setText(Utils.getStringKeyValue(getContext(), question.getRightDetail()).replace("{{" + dynamicVariableName + "}}", value));

                    } else {
                        // Without a tag value, the placeholder is removed from both labels.
                        binding.tvLeftLabel.setText(Utils.getStringKeyValue(getContext(), question.getLeftDetail()).replace("{{" + dynamicVariableName + "}}", ""));
                        binding.tvRightLabel.setText(Utils.getStringKeyValue(getContext(), question.getRightDetail()).replace("{{" + dynamicVariableName + "}}", ""));

                    }
                }
            }


        } else {
            binding.tvLeftLabel.setVisibility(GONE);
            binding.tvRightLabel.setVisibility(GONE);
        }
    }

}
