/*
 * Holds direct references to the views of the item_selected_timeslot layout: a ConstraintLayout
 * root with a remove ImageView, two TextViews and a plain View. Callers either inflate the layout,
 * which then calls bind, or pass an already inflated root straight to bind. bind looks up each
 * child by id and builds an immutable holder. If a child is absent, it throws a
 * NullPointerException that names the first missing id.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class ItemSelectedTimeslotBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRemove;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvSelectedDateTime;

    @NonNull
    public final View viewEmpty;

    private ItemSelectedTimeslotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRemove,
            @NonNull TextView tvNumber, @NonNull TextView tvSelectedDateTime, @NonNull View viewEmpty) {
        this.rootView = rootView;
        this.ivRemove = ivRemove;
        this.tvNumber = tvNumber;
        this.tvSelectedDateTime = tvSelectedDateTime;
        this.viewEmpty = viewEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectedTimeslotBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's XML layout attributes are not applied and the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectedTimeslotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent supplies layout params, while false defers attaching, because inflating
        // with true would return parent instead of the item root that bind needs. When
        // attachToParent is true, parent must be non-null since addView is called on it.
        View root = inflater.inflate(R.layout.item_selected_timeslot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectedTimeslotBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before each lookup, so after a break it still holds the failing id.
        // Lookups run in field order and stop at the first absent view, so only that view is
        // reported.
        missingId: {
            id = R.id.ivRemove;
            ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
            if (ivRemove == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tvSelectedDateTime;
            TextView tvSelectedDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedDateTime == null) {
                break missingId;
            }

            id = R.id.viewEmpty;
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root throws
            // ClassCastException here, after all four children were found.
            return new ItemSelectedTimeslotBinding((ConstraintLayout) rootView, ivRemove, tvNumber, tvSelectedDateTime,
                    viewEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
