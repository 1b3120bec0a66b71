/*
 * Wraps the item_timeslot layout, whose LinearLayout root is exposed both as the root and as
 * llRoot, together with its tvTimeSlot TextView. inflate builds the view and hands it to bind.
 * bind checks that the text view exists and otherwise throws a NullPointerException carrying the
 * id's resource name.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class ItemTimeslotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView; bind obtains it by casting the root rather than by an
     * id lookup.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvTimeSlot;

    private ItemTimeslotBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
            @NonNull TextView tvTimeSlot) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.tvTimeSlot = tvTimeSlot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimeslotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimeslotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false here plus the manual addView keeps the returned view the item root. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_timeslot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTimeslotBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // A root that is not a LinearLayout fails here with ClassCastException before any id
            // lookup runs.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tvTimeSlot;
            // If this lookup fails, the break leaves id at R.id.tvTimeSlot, the only id this
            // binding can ever report as missing.
            TextView tvTimeSlot = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeSlot == null) {
                break missingId;
            }

            return new ItemTimeslotBinding((LinearLayout) rootView, llRoot, tvTimeSlot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
