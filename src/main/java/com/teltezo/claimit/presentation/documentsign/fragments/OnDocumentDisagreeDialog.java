/*
 * Shows a full-screen confirmation dialog for rejecting a document and reports the user's choice
 * to a SuccessListener. Its body and button texts come from a TaskDetails and are passed through
 * Utils.getStringKeyValue. The caller must call setUpListener before the dialog is shown, because
 * onCreateView reads the task details and onClick calls the listener. onCreateDialog builds the
 * binding, onCreateView fills it, and onDestroyView drops it.
 */
package com.teltezo.claimit.presentation.documentsign.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ElcDocumentConfirmationDialogBinding;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.presentation.common.utils.Utils;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public class OnDocumentDisagreeDialog extends DialogFragment implements View.OnClickListener {

    private SuccessListener listener;
    private TaskDetails taskDetails;
    private ElcDocumentConfirmationDialogBinding dialogBinding;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (after a rotation, say), the dialog has lost its task and
        // listener, so it closes and the user opens it again.
        if (listener == null) dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The binding is made here because the dialog is created before onCreateView runs, and
        // onCreateView fills this same binding and returns its root.
        dialogBinding = ElcDocumentConfirmationDialogBinding.inflate(LayoutInflater.from(getContext()));
        return new AlertDialog.Builder(getContext())
                .setView(dialogBinding.getRoot())
                .create();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        // The title feature is removed while the window has no content yet, as
        // Window.requestFeature requires.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);

        dialogBinding.toolbarText.setText(Utils.getStringKeyValue(getContext(),getString(R.string.confirmation)));
        // The task supplies keys, not final text; each key is looked up through
        // Utils.getStringKeyValue and rendered as HTML.
        dialogBinding.tvBody.setText(Html.fromHtml(Utils.getStringKeyValue(getContext(),taskDetails.getElcRejectMessage())));
        dialogBinding.tvButtonDescription.setText(Html.fromHtml(Utils.getStringKeyValue(getContext(),taskDetails.getElcButtonDescriptionMessage())));
        dialogBinding.btnConfirm.setText(Utils.getStringKeyValue(getContext(),getString(R.string.understand_label)));
        dialogBinding.btnCancel.setText(Utils.getStringKeyValue(getContext(),getString(R.string.cancel)));

        dialogBinding.btnConfirm.setOnClickListener(this);
        dialogBinding.btnCancel.setOnClickListener(this);

        return dialogBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // MATCH_PARENT on both axes plus a transparent window background lets the layout's own
            // root fill and draw the whole screen.
            int width  = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);

            // transparent window background
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setUpListener(@NotNull TaskDetails taskDetails, SuccessListener listener) {
        this.listener = listener;
        this.taskDetails = taskDetails;
    }

    /**
     * Each button passes this dialog to the listener, so the listener decides whether and when to
     * dismiss it; clicks on any other view are ignored.
     */
    @Override
    public void onClick(@NotNull View view) {
        if (view.equals(dialogBinding.btnConfirm)) {
            listener.onConfirm(this);

        } else if (view.equals(dialogBinding.btnCancel)) {
            listener.onCancel(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the dialog holds no view tree once it is gone; onClick and onCreateView rely
        // on it being set.
        dialogBinding = null;
    }

    public interface SuccessListener {
        void onConfirm(DialogFragment dialog);
        void onCancel(DialogFragment dialog);
    }
}
