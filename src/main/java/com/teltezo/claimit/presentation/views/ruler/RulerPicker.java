/*
 * Turns an integer seek bar into a float picker: progress counts steps above minValue, so the
 * value is minValue + progress * step, and a text line below the bar shows labels for some steps.
 * Call setValue to set range, step, labels and start value; before that minValue is 0, step is 1
 * and the bar keeps its default max. The listener hears the value from onProgressChanged, or
 * straight from setValue when the new progress equals the current one, because an unchanged
 * setProgress does not call onProgressChanged.
 */
package com.teltezo.claimit.presentation.views.ruler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Horizontal ruler for picking a number between a minimum and a maximum in fixed steps, with a
 * scale that labels every interval-th step. Every change, including setValue, is reported to the
 * listener.
 */
public class RulerPicker extends LinearLayout {

    public interface OnValueChangedListener {
        void onValueChanged(float value);
    }

    private final AppCompatSeekBar seekBar;
    private final TextView scale;
    private OnValueChangedListener listener;
    private float minValue;
    /**
     * Starts at 1 so getValue gives progress-based values even if setValue was never called.
     */
    private float step = 1;

    public RulerPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        seekBar = new AppCompatSeekBar(context);
        scale = new TextView(context);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scale, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Runs for user drags and for setProgress from setValue alike, so every change
                // reaches the listener whatever fromUser is.
                notifyValue();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    public void hideScaleValue(boolean hide) {
        scale.setVisibility(hide ? GONE : VISIBLE);
    }

    /**
     * interval is the number of steps between two scale labels (0 or less labels only the ends).
     */
    public void setValue(float minValue, float maxValue, float value, float step, int interval) {
        this.minValue = minValue;
        // A step of zero or less would divide by zero just below, so it falls back to 1.
        this.step = step > 0 ? step : 1;
        // Example: min 0, max 10, step 0.5 gives (10 - 0) / 0.5 = 20 steps, so progress runs
        // 0..20.
        seekBar.setMax(Math.round((maxValue - minValue) / this.step));
        StringBuilder labels = new StringBuilder();
        // With no interval only progress 0 and max are labelled, e.g. max 20 gives labels at 0 and
        // 20.
        int every = interval > 0 ? interval : seekBar.getMax();
        // Math.max guards the case max 0 with no interval, where every is 0 and the loop would
        // never advance. Example: max 20, interval 4, step 0.5 labels i = 0, 4, ..., 20 as 0 2 4 6
        // 8 10.
        for (int i = 0; i <= seekBar.getMax(); i += Math.max(every, 1)) {
            // Labels are cast to int, so a fractional value such as 2.5 shows as 2.
            labels.append(labels.length() == 0 ? "" : "  ").append((int) (minValue + i * this.step));
        }
        scale.setText(labels);
        int progress = Math.round((value - minValue) / this.step);
        // Same progress means setProgress would report nothing, so the value is sent directly.
        if (progress == seekBar.getProgress()) {
            notifyValue();
        } else {
            seekBar.setProgress(progress);
        }
    }

    private float getValue() {
        return minValue + seekBar.getProgress() * step;
    }

    private void notifyValue() {
        if (listener != null) listener.onValueChanged(getValue());
    }
}
