package com.teltezo.claimit.presentation.views.verticalseekbar;

/**
 * Told when the seek bar's value changes; RangeSeekBar never calls the tracking methods.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
