package com.teltezo.claimit.presentation.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teltezo.claimit.R;

/**
 * Month calendar panel of the dashboard. Tapping its handle (bottomLayout) shows or hides the
 * month calendar; while it is hidden the week strip stands in for it.
 */
public class ExpandablePanel {

    public interface ExpandableEventListener {
        void closed();

        void opened();
    }

    private final ViewGroup panel;
    private final LinearLayout.LayoutParams params;
    private final ExpandableEventListener listener;
    private boolean expanded;

    public ExpandablePanel(ViewGroup panel, LinearLayout.LayoutParams params, Context context,
                           ExpandableEventListener listener) {
        this.panel = panel;
        this.params = params;
        this.listener = listener;
    }

    public void init() {
        panel.findViewById(R.id.bottomLayout).setOnClickListener(v -> toggle());
    }

    private void toggle() {
        expanded = !expanded;
        panel.findViewById(R.id.compactCalendarView).setVisibility(expanded ? View.VISIBLE : View.GONE);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        panel.setLayoutParams(params);
        if (expanded) {
            listener.opened();
        } else {
            listener.closed();
        }
    }
}
