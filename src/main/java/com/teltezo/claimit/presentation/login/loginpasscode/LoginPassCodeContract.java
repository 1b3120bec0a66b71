/*
 * Declares the passcode login screen's three collaborators as nested interfaces: View is what the
 * presenter drives, Presenter receives user actions and lifecycle events, and Interactor does the
 * data work. Every method in all three interfaces returns void. The Interactor therefore reports
 * outcomes only through its Listener arguments, and the presenter reaches the screen only through
 * View calls.
 */
package com.teltezo.claimit.presentation.login.loginpasscode;

import android.os.Bundle;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.ErrorObj;
import com.teltezo.claimit.framework.api.entity.Response;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

/**
 * First-time activation: participant ID check, then setting (or entering) the password.
 */
public interface LoginPassCodeContract {

    interface View extends IBaseView {
        void showProgress();

        void showProgressBar();

        void hideProgressBar();

        void showSuccessView(boolean isFirstTime, String trialId, String trialName, String language);

        void showFailView(String message);

        void showAppDialog(String title, String message, String buttonLabel, String storeUrl);

        void showConfirmPasswordView(boolean isFirstTime);

        void clearPinValue();

        void showPinView();

        void checkIsvalidAndUpdateMessage(String password);

        void showPasswordMatchError();

        void showFieldError();

        void showPasswordLengthError();

        void setLoginButton(boolean enable);

        /**
         * Two overloads: a list of ErrorObj entries from the API layer, or one ready message
         * string.
         */
        void showError(List<ErrorObj> errors);

        void showError(String message);

        void navToMainScreen();

        void showErrorSomethingWentWrong();

        void showErrorCheckNetwork();

        void showErrorUnauthorized();

        void initFingerprint();

        void showEULATask(Bundle bundle);
    }

    /**
     * Presenter calls carry raw user input; onLogin takes both the password and its confirmation.
     */
    interface Presenter extends IBasePresenter {
        /**
         * The second argument is sent as the build name.
         */
        void onPinSubmit(String participantId, String password);

        void onEnterPassword();

        void onTryAgain();

        void onLogin(String username, String password, String confirmPassword);

        void onCreate();

        void getEULAContent();

        void saveFingerPrint();

        void setIsFirstTime(boolean isFirstTime);
    }

    interface Interactor extends IBaseInteractor {
        /**
         * The result arrives as Response<User> through the listener rather than as a return value;
         * loginUser likewise yields Response<Token>.
         */
        void pinValidation(String pin, String password, Listener<Response<User>> listener);

        void loginUser(String username, String password, Listener<Response<Token>> listener);

        void saveTimeout();

        void saveFingerPrint(boolean isFingerPrint);

        void getTrialData(Listener<Boolean> listener);

        void saveUserFirstTime(boolean isFirstTime);

        /**
         * Delivers the EULA text as a String through the listener, while the View's showEULATask
         * takes a Bundle instead.
         */
        void onEULAContent(Listener<String> listener);
    }
}
