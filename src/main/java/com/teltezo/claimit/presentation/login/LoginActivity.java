/*
 * Launcher screen for returning participants. onCreate inflates the binding, wires three clickable
 * views to this listener and asks the presenter to check the app version, which drives everything
 * that follows. The presenter then calls back through the view methods to fill labels, show the
 * participant ID, toggle the fingerprint button, flip between splash and password form, report
 * errors or navigate away. User input flows out through onClick to the presenter, and texts come
 * from Utils.getStringKeyValue, which takes a resource string as its key. setString must fill the
 * label fields before setLabels copies them into the views.
 */
package com.teltezo.claimit.presentation.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricPrompt;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityLoginBinding;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.ErrorObj;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.biometricauth.BiometricAuthHelper;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeActivity;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.password_reset.PasswordResetActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Launcher: a splash while the presenter checks the app version and routes, then the password
 * form for a returning participant.
 */
public class LoginActivity extends BaseActivity implements LoginContract.View, View.OnClickListener {

    @Inject
    LoginContract.Presenter presenter;
    @Inject
    ISettingsRepository iSettingsRepository;

    private ActivityLoginBinding binding;
    private String participantIdLabel;
    private String passwordHint;
    private String loginLabel;
    private String fingerprintLabel;
    private String forgotPasswordLabel;

    @Override
    protected void injectView() {
        // Fills presenter and iSettingsRepository through a login subcomponent whose module holds
        // this activity as the view.
        App.getAppComponent().plus(new LoginModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any presenter callback runs, because every view method
        // reads binding fields.
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnLogin.setOnClickListener(this);
        binding.btnFingerprint.setOnClickListener(this);
        binding.tvForgotPassword.setOnClickListener(this);
        // Runs last because the presenter may call back into the view at once, and the listeners
        // and binding must already be in place.
        presenter.checkAppVersion(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched against the three bound views; only those three carry this listener.
        if (v.equals(binding.btnLogin)) {
            Utils.hideKeyboard(this, v);
            presenter.loginBtnClicked(binding.etPassword.getText().toString());
        } else if (v.equals(binding.btnFingerprint)) {
            showFingerprintPrompt();
        } else if (v.equals(binding.tvForgotPassword)) {
            presenter.forgotPasswordBtnClicked();
        }
    }

    private void showFingerprintPrompt() {
        // Only success is handled; on failure or cancel, the default AuthenticationCallback
        // methods do nothing, so the form stays as it was.
        BiometricAuthHelper.from(this, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                presenter.onFingerPrintLogin();
            }
        }).showBiometricPrompt();
    }

    private void showMessage(String message) {
        Utils.showSnackBar(binding.getRoot(), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorUnauthorized() {
        // The resource string serves as a key that Utils.getStringKeyValue resolves to the text
        // shown.
        showMessage(Utils.getStringKeyValue(this, getString(R.string.error_wrong_password)));
    }

    @Override
    public void showPasswordLengthError() {
        showMessage(Utils.getStringKeyValue(this, getString(R.string.password_length_error)));
    }

    @Override
    public void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void enableLoginBtn(boolean enable) {
        binding.btnLogin.setEnabled(enable);
    }

    @Override
    public void showErrorSomethingWentWrong() {
        showMessage(Utils.getStringKeyValue(this, getString(R.string.error_something_went_wrong)));
    }

    @Override
    public void showErrorCheckNetwork() {
        showMessage(Utils.getStringKeyValue(this, getString(R.string.error_network)));
    }

    /**
     * A push notification opens this launcher; its extras are handed on in the form MainActivity
     * reads: a chat opens the chat of that help desk, a document update the signed documents.
     */
    @Override
    public void navigateToMainScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        String messageType = getIntent().getStringExtra("mess_type");
        // Calling equalsIgnoreCase on the constant tolerates a missing extra: with a null
        // mess_type, neither branch runs and MainActivity opens without extras.
        if ("chat".equalsIgnoreCase(messageType)) {
            // When no help-desk entry matches coordinator_type, the lookup returns null and the
            // main screen opens without the bundle extra.
            HelpDeskModel helpDeskModel = presenter.getHelpDeskModel(getIntent().getStringExtra("coordinator_type"));
            if (helpDeskModel != null)
                intent.putExtra("bundle", helpDeskModel);
        } else if ("document_update".equalsIgnoreCase(messageType)) {
            intent.putExtra("type", messageType);
        }
        startActivity(intent);
        // finish removes the launcher, so Back from the main screen does not return to the splash.
        finish();
    }

    @Override
    public void showError(List<ErrorObj> errors) {
        // Only the first error's message is shown; a null or empty list shows nothing.
        if (errors != null && !errors.isEmpty())
            showMessage(Utils.getFormattedString(this, errors.get(0).getMessage()));
    }

    @Override
    public void setString() {
        // The contract calls this off the main thread, so the texts are only stored in fields
        // here; setLabels applies them to the views later.
        participantIdLabel = Utils.getStringKeyValue(this, getString(R.string.participant_id));
        passwordHint = Utils.getStringKeyValue(this, getString(R.string.password));
        loginLabel = Utils.getStringKeyValue(this, getString(R.string.login));
        fingerprintLabel = Utils.getStringKeyValue(this, getString(R.string.login_fingerprint));
        forgotPasswordLabel = Utils.getStringKeyValue(this, getString(R.string.forgot_password));
    }

    @Override
    public void setLabels() {
        // Reads the fields that setString filled, so it depends on setString having run first.
        binding.tvParticipantIDLabel.setText(participantIdLabel);
        binding.etPassword.setHint(passwordHint);
        binding.btnLogin.setText(loginLabel);
        binding.btnFingerprint.setText(fingerprintLabel);
        binding.tvForgotPassword.setText(forgotPasswordLabel);
    }

    @Override
    public void navigateToLoginPassCode() {
        startActivity(new Intent(this, LoginPassCodeActivity.class));
        // finish keeps the launcher out of the back stack during activation.
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setParticipateID(String participantID) {
        binding.tvParticipantID.setText(participantID);
    }

    @Override
    public void initFingerPrint(boolean isEnabled) {
        // GONE also frees the button's layout space when fingerprint sign-in is off.
        binding.btnFingerprint.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setViewFlipperChild(int child) {
        binding.viewFlipper.setDisplayedChild(child);
    }

    @Override
    public void navigateToPasswordResetActivity() {
        // Unlike the other navigations, this one leaves the launcher open, so Back returns to the
        // password form.
        startActivity(new Intent(this, PasswordResetActivity.class));
    }

    @Override
    public void showForceUpdateDialog(String message, String storeUrl, String buttonLabel) {
        // No way past this dialog but the store.
        new AlertDialog.Builder(this)
                .setMessage(Utils.getFormattedString(this, message))
                .setCancelable(false)
                .setPositiveButton(Utils.getStringKeyValue(this, buttonLabel), (dialog, which) -> Utils.openPlayStore(this, storeUrl))
                .show();
    }
}
