/*
 * Defines the three roles of the login screen and how they talk. The view renders and navigates,
 * the presenter reacts to user input and launch checks, and the interactor wraps settings storage,
 * server calls and the help-desk lookup. Server calls answer through a Listener instead of a
 * return value, while stored flags and values come back synchronously.
 */
package com.teltezo.claimit.presentation.login;

import android.content.Context;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.ErrorObj;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.framework.api.entity.Response;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

/**
 * Splash and returning sign-in: the view is the launcher activity, whose flipper shows the splash
 * (child 0) and the password form (child 1).
 */
public interface LoginContract {

    /**
     * Callbacks the presenter drives: the error methods each show a message, and the navigate
     * methods leave the screen.
     */
    interface View extends IBaseView {
        void showErrorUnauthorized();

        void showPasswordLengthError();

        void showProgressBar();

        void hideProgressBar();

        void enableLoginBtn(boolean enable);

        void showErrorSomethingWentWrong();

        void showErrorCheckNetwork();

        void navigateToMainScreen();

        void showError(List<ErrorObj> errors);

        /**
         * Called off the main thread: it may only look up texts, not touch views.
         */
        void setString();

        void setLabels();

        void navigateToLoginPassCode();

        Context getContext();

        void setParticipateID(String participantID);

        void initFingerPrint(boolean isEnabled);

        void setViewFlipperChild(int child);

        void navigateToPasswordResetActivity();

        void showForceUpdateDialog(String message, String storeUrl, String buttonLabel);
    }

    interface Presenter extends IBasePresenter {
        void loginBtnClicked(String password);

        void setTimer(Context context);

        void navToLogin();

        void forgotPasswordBtnClicked();

        void onFingerPrintLogin();

        /**
         * The launcher passes a chat notification's coordinator_type here to pick the help desk
         * whose chat it opens.
         */
        HelpDeskModel getHelpDeskModel(String emailKey);

        void checkAppVersion(Context context);
    }

    interface Interactor extends IBaseInteractor {
        /**
         * Returns at once; the listener later receives the token response or the failure.
         */
        void loginUser(String password, Listener<Response<Token>> listener);

        void saveTimeout();

        boolean isUserFirstTime();

        boolean isUserLoggedIn();

        Token getToken();

        long getTimeout();

        /**
         * In seconds.
         */
        long getTimeoutOffset();

        boolean isSessionTimeOut();

        void logout();

        String getParticipantID();

        boolean isEnableFingerPrintAuth();

        User getUser();

        /**
         * The help-desk entry whose id is the given coordinator type, or null.
         */
        HelpDeskModel getHelpDeskModel(String key);

        /**
         * The server's answer reaches the listener as a string.
         */
        void checkVersion(Listener<String> listener);
    }
}
