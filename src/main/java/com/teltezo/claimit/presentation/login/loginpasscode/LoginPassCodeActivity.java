/*
 * First-time activation screen. The participant enters an ID, the server answers with a study or a
 * refusal, and the participant then sets or enters a password before reaching the main screen.
 * onCreate sets the listeners and the first texts, then hands control to the presenter, which
 * moves the view between the four flipper children through showSuccessView, showFailView,
 * showConfirmPasswordView and showPinView. Clicks go straight to presenter methods with the field
 * texts, and errors come back as snackbars. The fingerprint checkbox is read only when navigating
 * to the main screen.
 */
package com.teltezo.claimit.presentation.login.loginpasscode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.BuildConfig;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityLoginPassCodeBinding;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.ErrorObj;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivity;
import com.teltezo.claimit.presentation.main.MainActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * First-time activation. The flipper shows the participant ID entry (child 0), the study found
 * (1), the refusal (2) and the password form (3).
 */
public class LoginPassCodeActivity extends BaseActivity implements LoginPassCodeContract.View, View.OnClickListener {

    /**
     * Flipper child indices; they must match the order of the children in the layout.
     */
    private static final int PIN = 0;
    private static final int SUCCESS = 1;
    private static final int FAIL = 2;
    private static final int PASSWORD = 3;

    @Inject
    LoginPassCodeContract.Presenter presenter;
    @Inject
    ISettingsRepository iSettingsRepository;

    private ActivityLoginPassCodeBinding binding;

    @Override
    protected void injectView() {
        App.getAppComponent().plus(new LoginPassCodeModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginPassCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnSubmitPin.setOnClickListener(this);
        binding.btnEnterPassword.setOnClickListener(this);
        binding.btnTryAgain.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.tvTerms.setOnClickListener(this);
        binding.tvPinLabel.setText(Utils.getStringKeyValue(this, getString(R.string.enter_participant_id)));
        binding.btnSubmitPin.setText(Utils.getStringKeyValue(this, getString(R.string.submit)));
        // The presenter starts last, after the listeners and entry texts exist, because it may
        // switch the flipper at once.
        presenter.onCreate();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click, before dispatch.
        Utils.hideKeyboard(this, v);
        if (v.equals(binding.btnSubmitPin)) {
            // The second value tells the server which build asks.
            presenter.onPinSubmit(Utils.getText(binding.etPin), BuildConfig.FLAVOR);
        } else if (v.equals(binding.btnEnterPassword)) {
            presenter.onEnterPassword();
        } else if (v.equals(binding.btnTryAgain)) {
            presenter.onTryAgain();
        } else if (v.equals(binding.tvTerms)) {
            presenter.getEULAContent();
        } else if (v.equals(binding.btnLogin)) {
            // The ID is read from the PIN field again here, so this login depends on that field
            // still holding the ID entered earlier.
            presenter.onLogin(Utils.getText(binding.etPin), binding.etPassword.getText().toString(),
                    binding.etConfirmPassword.getText().toString());
        }
    }

    private void showMessage(String message) {
        Utils.showSnackBar(binding.getRoot(), message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The participant ID check ends with hideProgressBar, so it shows the same bar.
     */
    @Override
    public void showProgress() {
        showProgressBar();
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
    public void showSuccessView(boolean isFirstTime, String trialId, String trialName, String language) {
        binding.tvTrialName.setText(trialName);
        // isFirstTime picks the button text: true gives set_password, false gives enter_password;
        // the same choice later shapes the password form.
        binding.btnEnterPassword.setText(Utils.getStringKeyValue(this, getString(isFirstTime ? R.string.set_password : R.string.enter_password)));
        binding.viewFlipper.setDisplayedChild(SUCCESS);
    }

    @Override
    public void showFailView(String message) {
        // The server's message is formatted before display, unlike the plain texts in
        // showAppDialog.
        binding.tvFailMessage.setText(Utils.getFormattedString(this, message));
        binding.btnTryAgain.setText(Utils.getStringKeyValue(this, getString(R.string.try_again)));
        binding.viewFlipper.setDisplayedChild(FAIL);
    }

    @Override
    public void showAppDialog(String title, String message, String buttonLabel, String storeUrl) {
        // Unlike the force-update dialog on the login screen, this dialog can be dismissed and
        // shows its texts as given, with no key lookup.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonLabel, (dialog, which) -> Utils.openPlayStore(this, storeUrl))
                .show();
    }

    /**
     * A first login sets the password (with confirmation, rules and the terms of use); a later one
     * only enters it.
     */
    @Override
    public void showConfirmPasswordView(boolean isFirstTime) {
        // One flag drives three views; with GONE they take no space, so a returning participant
        // sees only the password field and the login button.
        int visibility = isFirstTime ? View.VISIBLE : View.GONE;
        binding.tvPasswordTitle.setText(Utils.getStringKeyValue(this, getString(isFirstTime ? R.string.set_password : R.string.enter_password)));
        binding.etPassword.setHint(Utils.getStringKeyValue(this, getString(R.string.password)));
        binding.etConfirmPassword.setHint(Utils.getStringKeyValue(this, getString(R.string.confirm_password)));
        binding.etConfirmPassword.setVisibility(visibility);
        binding.tvPasswordRules.setVisibility(visibility);
        binding.tvTerms.setVisibility(visibility);
        binding.tvTerms.setText(Utils.getStringKeyValue(this, getString(R.string.terms_of_use)));
        binding.btnLogin.setText(Utils.getStringKeyValue(this, getString(R.string.login)));
        binding.viewFlipper.setDisplayedChild(PASSWORD);
    }

    @Override
    public void clearPinValue() {
        // Emptying the field readies the ID entry for a new attempt.
        binding.etPin.setText("");
    }

    @Override
    public void showPinView() {
        binding.viewFlipper.setDisplayedChild(PIN);
    }

    @Override
    public void checkIsvalidAndUpdateMessage(String password) {
        binding.tvPasswordRules.setText(Utils.isValidPasswordMessage(this, password));
    }

    @Override
    public void showPasswordMatchError() {
        showMessage(Utils.getStringKeyValue(this, getString(R.string.password_unmatch)));
    }

    @Override
    public void showFieldError() {
        showMessage(Utils.getStringKeyValue(this, getString(R.string.fill_field)));
    }

    @Override
    public void showPasswordLengthError() {
        showMessage(Utils.getStringKeyValue(this, getString(R.string.password_length_error)));
    }

    @Override
    public void setLoginButton(boolean enable) {
        binding.btnLogin.setEnabled(enable);
    }

    @Override
    public void showError(List<ErrorObj> errors) {
        // Only the first error is shown; a null or empty list shows nothing.
        if (errors != null && !errors.isEmpty())
            showMessage(Utils.getFormattedString(this, errors.get(0).getMessage()));
    }

    @Override
    public void showError(String message) {
        // Shown exactly as given, with no key lookup or formatting.
        showMessage(message);
    }

    @Override
    public void navToMainScreen() {
        // The fingerprint choice is saved only here, after the login succeeds, and only if the box
        // is ticked; otherwise nothing is stored.
        if (binding.cbFingerprint.isChecked())
            presenter.saveFingerPrint();
        startActivity(new Intent(this, MainActivity.class));
        // finish drops activation from the back stack, so Back on the main screen does not return
        // here.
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
        showMessage(Utils.getStringKeyValue(this, getString(R.string.error_wrong_password)));
    }

    /**
     * Offers fingerprint sign-in for the next starts; it is saved once the password is accepted.
     */
    @Override
    public void initFingerprint() {
        binding.cbFingerprint.setText(Utils.getStringKeyValue(this, getString(R.string.use_fingerprint)));
        binding.cbFingerprint.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEULATask(Bundle bundle) {
        // Opens the terms in a separate screen; this activity stays beneath it, so the participant
        // comes back to the password form.
        startActivity(DisplayMessageActivity.getCallingIntent(this, bundle));
    }
}
