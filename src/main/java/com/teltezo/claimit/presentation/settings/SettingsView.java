/*
 * Inflates the fingerprint switch, takes its presenter from a child graph built around itself, and
 * routes switch changes to that presenter. Turning the switch on opens a confirmation dialog
 * fragment. Closing the dialog hands the answer back to the presenter, which then sets the switch
 * to the stored value. setupFragmentManager has to be called before the user can turn the switch
 * on, because the dialog is shown through that manager.
 */
package com.teltezo.claimit.presentation.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ViewSettingsBinding;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import javax.inject.Inject;

/**
 * The settings page: whether the participant may sign in with a fingerprint.
 */
public class SettingsView extends ConstraintLayout implements SettingsContract.View {

    @Inject
    SettingsContract.Presenter presenter;

    private ViewSettingsBinding binding;
    private FragmentManager fragmentManager;

    public SettingsView(Context context) {
        super(context);
        init();
    }

    public SettingsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettingsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Injection comes first because the presenter is used right after inflating.
        App.getAppComponent().plus(new SettingsModule(this)).inject(this);
        // Inflated and attached to this layout in one step.
        binding = ViewSettingsBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.switchFingerPrint.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.fingerprint_login)));
        // Sets the initial checked state before the change listener is attached, so the starting
        // value is not sent to onFingerPrintChanged.
        presenter.onCreate();
        binding.switchFingerPrint.setOnCheckedChangeListener((buttonView, isChecked) -> presenter.onFingerPrintChanged(isChecked));
    }

    /**
     * The confirmation is a dialog fragment, shown through the host activity's manager.
     */
    public void setupFragmentManager(FragmentManager fragmentManager) {
        // Has to be set before showFingerPrintConfirmation runs, since dialog.show uses it.
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void setFingerPrintLogin(boolean enabled) {
        binding.switchFingerPrint.setChecked(enabled);
    }

    @Override
    public void showFingerPrintConfirmation() {
        FingerPrintDialog dialog = new FingerPrintDialog();
        // Passed through a field instead of fragment arguments, so a dialog the system recreates
        // has no presenter, which is why onDismiss checks for null.
        dialog.presenter = presenter;
        // The class name serves as the fragment tag.
        dialog.show(fragmentManager, FingerPrintDialog.class.getCanonicalName());
    }

    public static class FingerPrintDialog extends DialogFragment {
        private SettingsContract.Presenter presenter;
        /**
         * Stays false unless the positive button is pressed, so No, back and tapping outside all
         * count as declined.
         */
        private boolean confirmed;

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            Context context = requireContext();
            return new AlertDialog.Builder(context)
                    .setMessage(Utils.getStringKeyValue(context, context.getString(R.string.fingerprint_login_confirm)))
                    .setPositiveButton(Utils.getStringKeyValue(context, context.getString(R.string.yes)), (d, which) -> confirmed = true)
                    .setNegativeButton(Utils.getStringKeyValue(context, context.getString(R.string.no)), null)
                    .create();
        }

        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            // Runs for the positive button, the negative button and cancelling alike, so the
            // presenter hears the outcome in each case.
            super.onDismiss(dialog);
            // A dialog restored without its presenter only closes.
            if (presenter != null)
                presenter.onFingerPrintConfirmed(confirmed);
        }
    }
}
