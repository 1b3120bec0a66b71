/*
 * Forgot-password screen: it reads an address from its field and hands it to the injected
 * presenter, which reports back through the View methods here. Fixed labels and messages are
 * passed through Utils.getStringKeyValue with their resource string as the key, while server text
 * goes through Utils.getFormattedString. Success shows a toast and closes the screen; failures
 * show a short snackbar on the root view.
 */
package com.teltezo.claimit.presentation.password_reset;

import android.os.Bundle;
import android.view.MenuItem;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityPasswordResetBinding;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;

import javax.inject.Inject;

/**
 * Forgot password, opened from the sign-in form.
 */
public class PasswordResetActivity extends BaseActivity implements PasswordResetContract.View {

    @Inject
    PasswordResetContract.Presenter presenter;

    private ActivityPasswordResetBinding binding;

    @Override
    protected void injectView() {
        // Builds a subcomponent from a module holding this activity and fills presenter; the
        // submit listener relies on it being set.
        App.getAppComponent().plus(new PasswordResetModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPasswordResetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        // setSupportActionBar on the previous line is what gives getSupportActionBar a bar to
        // return here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(Utils.getStringKeyValue(this, getString(R.string.forgot_password)));
        binding.tvResetInfo.setText(Utils.getStringKeyValue(this, getString(R.string.reset_password_info)));
        binding.etEmail.setHint(Utils.getStringKeyValue(this, getString(R.string.email)));
        binding.btnSubmit.setText(Utils.getStringKeyValue(this, getString(R.string.submit)));
        binding.btnSubmit.setOnClickListener(v -> {
            // Hides the keyboard first, then passes the field text to the presenter, which does
            // the validation.
            Utils.hideKeyboard(this, v);
            presenter.onSubmit(Utils.getText(binding.etEmail));
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes this screen; super still runs afterwards and its result is
            // returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showMessage(String message) {
        Utils.showSnackBar(binding.getRoot(), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showEmailError() {
        showMessage(Utils.getStringKeyValue(this, getString(R.string.invalid_email)));
    }

    @Override
    public void showError(String message) {
        // Server text is formatted through Utils.getFormattedString rather than looked up as a
        // key.
        showMessage(Utils.getFormattedString(this, message));
    }

    /**
     * The message outlives this screen, which closes back to the sign-in form.
     */
    @Override
    public void showSuccess(String message) {
        Utils.showToast(this, Utils.getFormattedString(this, message));
        finish();
    }

    @Override
    public void showErrorSomethingWentWrong() {
        showMessage(Utils.getStringKeyValue(this, getString(R.string.error_something_went_wrong)));
    }

    @Override
    public void showErrorCheckNetwork() {
        showMessage(Utils.getStringKeyValue(this, getString(R.string.error_network)));
    }

    @Override
    public void showErrorUnauthorized() {
        // Unauthorized shows the same generic message as showErrorSomethingWentWrong.
        showMessage(Utils.getStringKeyValue(this, getString(R.string.error_something_went_wrong)));
    }

    @Override
    public void showAPIError(Throwable error) {
        // Shows the throwable's localized message as is; it is not passed through the string
        // lookup.
        showMessage(error.getLocalizedMessage());
    }
}
