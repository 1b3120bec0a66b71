/*
 * Builds a bottom sheet that lists help-desk entries as buttons. The caller sets the list before
 * the sheet is shown; onCreateView then adds one button per entry in list order. A tap opens
 * HelpActivity with that entry under the "bundle" key and closes the sheet.
 */
package com.teltezo.claimit.presentation.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.teltezo.claimit.databinding.DialogHelpBinding;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The toolbar's help menu: one button per help-desk entry, each opening that entry.
 */
public class HelpBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Starts empty, so without a setter call the sheet shows no buttons.
     */
    private List<HelpDeskModel> helpDeskItems = new ArrayList<>();

    /**
     * Stores the caller's list as given; it is read only when the view is created.
     */
    public void setHelpDeskItems(List<HelpDeskModel> helpDeskItems) {
        this.helpDeskItems = helpDeskItems;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        DialogHelpBinding binding = DialogHelpBinding.inflate(inflater, container, false);
        for (HelpDeskModel helpDeskModel : helpDeskItems) {
            Button button = new Button(requireContext());
            button.setText(Utils.getStringKeyValue(requireContext(), helpDeskModel.getButtonTitle()));
            button.setOnClickListener(v -> {
                startActivity(new Intent(requireContext(), HelpActivity.class).putExtra("bundle", helpDeskModel));
                // The sheet is dismissed after the activity starts, so it is gone when the user
                // comes back.
                dismiss();
            });
            binding.llHelpItems.addView(button);
        }
        return binding.getRoot();
    }
}
