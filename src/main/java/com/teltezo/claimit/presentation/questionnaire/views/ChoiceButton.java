/*
 * A tappable answer tile for choice questions, drawn either as a letter badge with a label or as a
 * checkbox with its own label. The constructors inflate the layout and apply the MEDIUM size.
 * Callers choose the mode with showCheckBox or hideCheckBox before setText, because setText picks
 * the background from that mode. The View selected flag drives the look: dispatchSetSelected syncs
 * the checkbox, the letter background, the checkmark and the label weight.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ViewChoiceButtonBinding;
import com.teltezo.claimit.framework.api.entity.questionnaire.Type;
import com.teltezo.claimit.presentation.common.utils.Utils;

public class ChoiceButton extends ConstraintLayout {

    private ViewChoiceButtonBinding binding;
    /**
     * Set by showCheckBox and hideCheckBox. setText reads it to pick the background, and
     * dispatchSetSelected reads it to keep the checkmark hidden in checkbox mode.
     */
    private boolean isCheckBox;

    public ChoiceButton(Context context) {
        super(context);
        init();
    }

    public ChoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChoiceButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ViewChoiceButtonBinding.inflate(inflater, this, true);
        setSize(Size.MEDIUM);
    }

    /**
     * The params are LinearLayout ones, which match a LinearLayout parent. Any size other than
     * MATCH_PARENT gets a fixed 250 dp width, and both sizes wrap their height with 8 dp margins
     * on all sides. Calling it again replaces the params set in init.
     */
    public void setSize(Size size) {
        LinearLayout.LayoutParams layoutParams;
        if (size == Size.MATCH_PARENT) {
            layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new LinearLayout.LayoutParams(Utils.dpToPx(250),
                    LayoutParams.WRAP_CONTENT);
        }
        layoutParams.setMargins(Utils.dpToPx(8), Utils.dpToPx(8), Utils.dpToPx(8), Utils.dpToPx(8));
        setLayoutParams(layoutParams);
    }

    public void showCheckBox() {
        isCheckBox = true;
        // hideCheckBox does not bring the checkmark back; its visibility is left to
        // dispatchSetSelected.
        binding.checkmarkIV.setVisibility(GONE);
        binding.labelTV.setVisibility(GONE);
        binding.letterTV.setVisibility(GONE);
        binding.choiceCheckBox.setVisibility(VISIBLE);
        binding.checkBoxLabel.setVisibility(VISIBLE);
    }

    public void hideCheckBox() {
        isCheckBox = false;
        binding.labelTV.setVisibility(VISIBLE);
        binding.letterTV.setVisibility(VISIBLE);
        binding.choiceCheckBox.setVisibility(GONE);
        binding.checkBoxLabel.setVisibility(GONE);
    }

    public void setText(String text, Type type) {
        binding.labelTV.setText(text);
        binding.checkBoxLabel.setText(text);
        // The first character becomes the letter, so text must not be empty.
        setLetter(text.substring(0, 1), type);
        if (isCheckBox)
            binding.layoutChoiceButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_yes_no_checkbox));
        else
            binding.layoutChoiceButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_yes_no));
    }

    public void setLetter(String letter, Type type) {
        // Yes/no answers are lettered by meaning: "Yes" shows A and "No" shows B, and any other
        // first letter leaves the badge text unchanged. Other types show the first letter in upper
        // case, so "maybe" shows M.
        if (type == Type.YES_NO) {
            if (letter.equalsIgnoreCase("y")) {
                binding.letterTV.setText("A");
            } else if (letter.equalsIgnoreCase("n")) {
                binding.letterTV.setText("B");
            }
        } else
            binding.letterTV.setText(letter.toUpperCase());
    }

    @Override
    public void dispatchSetSelected(boolean selected) {
        // Runs when setSelected is called on this view, and super passes the flag on to the
        // children.
        super.dispatchSetSelected(selected);
        if (selected) {
            binding.choiceCheckBox.setChecked(true);
            // Snaps the checkbox drawable to its new state instead of animating it.
            binding.choiceCheckBox.jumpDrawablesToCurrentState();
            binding.letterTV.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.bg_choice_letter_selected));
            if (!isCheckBox) {
                binding.checkmarkIV.setVisibility(View.VISIBLE);
            }
            binding.labelTV.setTypeface(null, Typeface.BOLD);

        } else {
            binding.choiceCheckBox.setChecked(false);
            binding.choiceCheckBox.jumpDrawablesToCurrentState();
            binding.letterTV.setBackground(ContextCompat.getDrawable(getContext(),
                    R.drawable.bg_choice_letter_unselected));
            // INVISIBLE rather than GONE keeps the checkmark's space, so the tile does not change
            // size when deselected.
            binding.checkmarkIV.setVisibility(View.INVISIBLE);
            binding.labelTV.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * Leaves the main label and the checkmark as they are and does not change isCheckBox.
     */
    public void hideAllCheckbox() {
        binding.letterTV.setVisibility(GONE);
        binding.choiceCheckBox.setVisibility(GONE);
        binding.checkBoxLabel.setVisibility(GONE);
    }

    public enum Size {
        MEDIUM,
        MATCH_PARENT
    }
}
