/*
 * MVP contract for the forgot-password screen: the presenter validates the address, calls the
 * interactor, and drives progress, errors and success on the view.
 */
package com.teltezo.claimit.presentation.password_reset;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.presentation.common.contact.IBaseApIView;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;

/**
 * Forgot password: the participant's e-mail is sent to the server, which mails the reset.
 */
public interface PasswordResetContract {

    interface View extends IBaseApIView {
        void showProgress();

        void hideProgress();

        void showEmailError();

        void showError(String message);

        void showSuccess(String message);
    }

    interface Presenter extends IBasePresenter {
        void onSubmit(String email);
    }

    interface Interactor extends IBaseInteractor {
        /**
         * The listener receives the raw response body as a String, which the presenter parses as
         * JSON.
         */
        void onForgetPassword(String email, Listener<String> listener);
    }
}
