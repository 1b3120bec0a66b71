/*
 * Shows a seek bar with max 10 turned upright: measuring passes the specs swapped, size changes
 * reach the superclass swapped, and drawing rotates the canvas so the superclass's horizontal
 * track runs along the view's height. Touches are not passed to the superclass; the touch y is
 * turned into a progress here. Every progress change, from a touch or from setProgress, goes
 * through one onProgressChanged callback to the OnRangeChangedListener, with the progress as both
 * values.
 */
package com.teltezo.claimit.presentation.views.verticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Vertical single-thumb seek bar from 0 (bottom) to 10 (top) in whole steps. Every change, from
 * the user or from setProgress, is passed on as onRangeChanged with the value as both ends.
 */
public class RangeSeekBar extends AppCompatSeekBar {

    private OnRangeChangedListener listener;
    /**
     * Set only around the setProgress call in onTouchEvent, so changes caused by a touch are
     * reported as from the user even though setProgress itself reports fromUser false.
     */
    private boolean touching;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setMax(10);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) listener.onRangeChanged(RangeSeekBar.this, progress, progress, fromUser || touching);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    // Drawn and measured turned by 90 degrees, so width and height swap.
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures its length against the height spec; the two measured sizes are
        // then swapped back so the view is tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes the swapped size so the superclass lays its track out along the height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // After rotating by -90 degrees and shifting by the height, a canvas x of 0 lands at the
        // bottom edge, so progress 0 is drawn at the bottom and 10 at the top.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int height = getHeight() - getPaddingTop() - getPaddingBottom();
                // Fraction of the track from the bottom padding upward. Example: height 220,
                // padding 10 at top and bottom, y 110 gives (220 - 10 - 110) / 200 = 0.5, so
                // progress 5. A track with no height gives 0.
                float fraction = height > 0 ? (getHeight() - getPaddingBottom() - event.getY()) / height : 0;
                // setProgress reaches the listener through onProgressChanged.
                touching = true;
                // Clamping to 0..1 makes touches above or below the track pick 10 or 0.
                setProgress(Math.round(Math.max(0, Math.min(1, fraction)) * getMax()));
                touching = false;
                break;
            default:
                break;
        }
        // Consumes every event while enabled so the view keeps getting the rest of the gesture.
        return true;
    }
}
