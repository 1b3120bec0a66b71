/*
 * Custom layout holding the change-password form, wired to a presenter through
 * ChangePasswordContract. Every constructor runs init, which injects the presenter through a
 * component built with ChangePasswordModule(this), inflates the binding, and sets labels, click
 * handlers and help-link visibility. A tap goes back through the host's listener, opens chat, or
 * hands the three field values to the presenter. The presenter reports back through the progress,
 * error and success methods here. The host must call setChangePasswordViewListener before the back
 * link is tapped.
 */
package com.teltezo.claimit.presentation.changepassword;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ViewChangePasswordBinding;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import javax.inject.Inject;

public class ChangePasswordView extends ConstraintLayout implements ChangePasswordContract.View, View.OnClickListener {

    /**
     * Stays null until setChangePasswordViewListener is called, and onClick dereferences it on a
     * back tap.
     */
    private ChangePasswordViewListener listener;

    public interface ChangePasswordViewListener {
        void showProfileView();
    }

    private ViewChangePasswordBinding binding;

    @Inject
    ChangePasswordContract.Presenter presenter;

    private ProgressDialog pd;

    public ChangePasswordView(Context context) {
        super(context);
        init();
    }

    public ChangePasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChangePasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // Injection must come first because presenter is read a few lines later to decide the help
        // link's visibility.
        App.getAppComponent().plus(new ChangePasswordModule(this)).inject(this);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (mInflater != null) {
            // Passing true attaches the inflated layout to this view, so no separate addView is
            // needed.
            binding = ViewChangePasswordBinding.inflate(mInflater, this, true);
        }
        binding.tvNeedHelp.setVisibility(presenter.isStudyCoordinator() ? VISIBLE : GONE);
        binding.tvBackProfile.setOnClickListener(this);
        binding.tvUpdatePassword.setOnClickListener(this);
        binding.tvNeedHelp.setOnClickListener(this);
        setViewText();
    }

    /**
     * Plain labels and hints go through Utils.getStringKeyValue. need_help goes through
     * Utils.getFormattedString and HtmlCompat legacy mode, so any markup it holds is rendered as
     * styled text.
     */
    private void setViewText() {
        binding.tvBackProfile.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.back_to_profile)));
        binding.tvUpdatePassword.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.update_password)));
        binding.tvNeedHelp.setText(HtmlCompat.fromHtml(
                Utils.getFormattedString(getContext(), getContext().getString(R.string.need_help)),
                HtmlCompat.FROM_HTML_MODE_LEGACY));
        binding.tvChangePassword.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.change_password)));
        binding.etCurrentPassword.setHint(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.current_password)));
        binding.etNewPassword.setHint(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.new_password)));
        binding.etConfirmPassword.setHint(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.confirm_password)));
    }

    public void setChangePasswordViewListener(ChangePasswordViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void showProgress() {
        // Each call replaces pd, so hideProgress can only cancel the most recent dialog.
        pd = Utils.showLoadingDialog(getContext());
    }

    @Override
    public void hideProgress() {
        // The null check covers hideProgress arriving before any showProgress. isShowing skips a
        // dialog that is already gone.
        if (pd != null && pd.isShowing()) {
            pd.cancel();
        }
    }

    @Override
    public void showFieldError() {
        Utils.showSnackBar(this, Utils.getStringKeyValue(getContext(),
                getContext().getString(R.string.fill_field)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showPasswordLengthError() {
        Utils.showSnackBar(this, Utils.getStringKeyValue(getContext(),
                getContext().getString(R.string.password_length_error)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showPasswordMatchError() {
        Utils.showSnackBar(this, Utils.getStringKeyValue(getContext(),
                getContext().getString(R.string.password_unmatch)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setUpdateButton(boolean enabled) {
        binding.tvUpdatePassword.setEnabled(enabled);
    }

    @Override
    public void showError(String errorMessage) {
        // Messages passed in from the presenter use Utils.getFormattedString, while the fixed
        // errors above look up resource strings through Utils.getStringKeyValue.
        Utils.showSnackBar(this, Utils.getFormattedString(getContext(), errorMessage), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showSuccess(String message) {
        Utils.showSnackBar(this, Utils.getFormattedString(getContext(), message), Snackbar.LENGTH_SHORT).show();
        // The three fields are cleared only on success, so after an error the user's input stays
        // for editing.
        binding.etConfirmPassword.setText("");
        binding.etCurrentPassword.setText("");
        binding.etNewPassword.setText("");
    }

    @Override
    public void checkIsValidAndUpdateMessage(String password) {

        // Replaces the dynamic hint with the text Utils.isValidPasswordMessage produces for the
        // password given.
        binding.tvInvalidPasswordMessageDynamic.setText(Utils.isValidPasswordMessage(getContext(), password));

    }

    @Override
    public void showErrorSomethingWentWrong() {
        Utils.showSnackBar(this, Utils.
                getStringKeyValue(getContext(), getContext().
                        getString(R.string.error_something_went_wrong)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorCheckNetwork() {
        Utils.showSnackBar(this, Utils.
                getStringKeyValue(getContext(), getContext().
                        getString(R.string.error_network)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorUnauthorized() {
    }

    @Override
    public void showAPIError(Throwable error) {
        // Shows the throwable's localized message as is, with no key lookup.
        Utils.showSnackBar(this, error.getLocalizedMessage(), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        // Only three views register this handler, so the final else handles the update button. It
        // reads each field with Utils.getText and sends current, new and confirm values in that
        // order.
        if (view.equals(binding.tvBackProfile))
            listener.showProfileView();
        else if (view.equals(binding.tvNeedHelp))
            App.openChatActivity(getContext(),1,"");
        else
            presenter.updatePassword(Utils.getText(binding.etCurrentPassword), Utils.getText(binding.etNewPassword), Utils.getText(binding.etConfirmPassword));
    }
}
