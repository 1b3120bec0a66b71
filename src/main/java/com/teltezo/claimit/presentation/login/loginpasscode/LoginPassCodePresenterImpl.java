/*
 * Drives the passcode login screen: a PIN submit clears stored tasks and asks the interactor to
 * verify the participant, and the returned first-login flag decides how the later password form is
 * checked. A successful password login marks the user as no longer first-time, stamps the login
 * time and navigates to the main screen, while failures are routed to view error messages. The
 * only state kept is isFirstTime, set by the PIN response or setIsFirstTime and read by
 * onEnterPassword and onLogin.
 */
package com.teltezo.claimit.presentation.login.loginpasscode;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.BaseError;
import com.teltezo.claimit.framework.api.ClaimItErrorHandler;
import com.teltezo.claimit.framework.api.entity.ErrorObj;
import com.teltezo.claimit.framework.api.entity.Response;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPassCodePresenterImpl implements LoginPassCodeContract.Presenter {

    private LoginPassCodeContract.View view;
    private LoginPassCodeContract.Interactor interactor;
    private boolean isFirstTime;

    LoginPassCodePresenterImpl(LoginPassCodeContract.View view, LoginPassCodeContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onPinSubmit(final String participantId, String password) {
        view.showProgress();
        // Task rows are deleted before verification starts, so tasks stored for an earlier
        // participant are not kept for a new PIN.
        Delete.tables(TaskTable.class, TaskTable.class);

        interactor.pinValidation(participantId, password, new Listener<Response<User>>() {

            @Override
            public void onNext(Response<User> response) {
                view.hideProgressBar();
                super.onNext(response);
                if (response.isStatus()) {

                    isFirstTime = response.getData().isFirstLogin();
                    String trialId = response.getData().getTrialId();
                    String trialName = response.getData().getTrialName();
                    String language = response.getData().getLanguage();
                    view.showSuccessView(isFirstTime, trialId, trialName, language);

                } else {
                    List<ErrorObj> errors = response.getErrors();
                    // When the list is non-empty the first message goes to the fail view; with
                    // four or more errors the first four messages also go to an app dialog, e.g.
                    // five errors show messages 0 to 3 and drop the fifth.
                    if (!errors.isEmpty()) {
                        view.showFailView(errors.get(0).getMessage());
                    }
                    if (!errors.isEmpty() && errors.size() > 3) {
                        view.showAppDialog(errors.get(0).getMessage(), errors.get(1).getMessage(), errors.get(2).getMessage(), errors.get(3).getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                handleError(e);
                view.hideProgressBar();
                // Besides the message chosen by handleError, the raw throwable text is shown in
                // the fail view.
                view.showFailView(e.toString());
            }

        });

    }

    @Override
    public void onEnterPassword() {
        view.showConfirmPasswordView(isFirstTime);
    }

    @Override
    public void onTryAgain() {
        view.clearPinValue();
        view.showPinView();
    }

    @Override
    public void onLogin(String username, String password, String confirmPassword) {
        // First-time users set a new password: the view updates its rule hints and the match check
        // runs only once Utils.isValidPassword passes. Returning users need a non-empty password
        // whose trimmed length is at least 12, so ten letters padded with two spaces fail.
        if (isFirstTime) {
            view.checkIsvalidAndUpdateMessage(password);
            if (Utils.isValidPassword(password)) {
                if (!password.equals(confirmPassword)) {
                    view.showPasswordMatchError();
                } else {
                    onLogin(username, password);
                }
            }
        } else {
            if (TextUtils.isEmpty(password)) {
                view.showFieldError();
            } else if (password.trim().length() < 12) {
                view.showPasswordLengthError();
            } else {
                onLogin(username, password);
            }
        }
    }


    /**
     * call login API
     */
    private void onLogin(final String username, final String password) {
        view.showProgressBar();
        // The login button is disabled while the request runs and enabled again on either result.
        view.setLoginButton(false);
        interactor.loginUser(username, password, new Listener<Response<Token>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgressBar();
                view.setLoginButton(true);

                handleError(e);
            }

            @Override
            public void onNext(Response<Token> tokenResponse) {
                super.onNext(tokenResponse);
                view.hideProgressBar();
                view.setLoginButton(true);
                if (tokenResponse.isStatus()) {
                    getTrialData();
                } else {
                    view.showError(tokenResponse.getErrors());
                }
            }
        });
    }

    /**
     * Runs after a successful login: the button is disabled again, the first-time flag is cleared
     * in settings and the current time is saved before navigation.
     */
    private void getTrialData() {
        view.setLoginButton(false);

        interactor.saveUserFirstTime(false);
        interactor.saveTimeout();
        view.navToMainScreen();
    }

    private void handleError(Throwable throwable) {
        Log.getStackTraceString(throwable);
        BaseError be = ClaimItErrorHandler.handleThrowable(throwable);
        // TIMEOUT and UNKNOWN share the generic message; any other error type shows nothing here.
        switch (be.getType()) {
            case TIMEOUT:
            case UNKNOWN:
                view.showErrorSomethingWentWrong();
                break;
            case NETWORK:
                view.showErrorCheckNetwork();
                break;
            case API:
                view.showErrorUnauthorized();
                break;
        }
    }

    @Override
    public void onCreate() {
        view.initFingerprint();
    }

    @Override
    public void getEULAContent() {
        view.showProgressBar();
        interactor.onEULAContent(new Listener<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                view.hideProgressBar();
                try {

                    // Expects status and a data object with taskTitle and document_content; a
                    // false status only hides the progress bar, and a missing key raises
                    // JSONException whose message is shown.
                    JSONObject jsonObject = new JSONObject(s);
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        JSONObject resultObject = jsonObject.getJSONObject("data");
                        Bundle bundle = new Bundle();
                        bundle.putString("title", resultObject.getString("taskTitle"));
                        bundle.putString("msg", Utils.replaceFontSize(resultObject.getString("document_content")));
                        // The bundle marks the task as a EULA and asks for no action button.
                        bundle.putBoolean("eula", true);
                        bundle.putBoolean("show_button", false);
                        view.showEULATask(bundle);
                    }
                } catch (JSONException e) {
                    view.showError(e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.hideProgressBar();
                view.showError(t.getMessage());
                t.printStackTrace();
            }
        });
    }

    @Override
    public void saveFingerPrint() {
        interactor.saveFingerPrint(true);
    }

    @Override
    public void setIsFirstTime(boolean isFirstTime) {
        this.isFirstTime = isFirstTime;
    }
}
