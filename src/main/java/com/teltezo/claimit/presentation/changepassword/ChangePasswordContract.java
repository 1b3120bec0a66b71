/*
 * Declares the three roles of the change-password screen, each extending a shared base contract.
 * The Presenter checks the three fields and hands a valid change to the Interactor, which reports
 * the raw server reply to a Listener. The View shows progress, field, length and match errors and
 * the server's message, and can disable the update button while a request runs.
 */
package com.teltezo.claimit.presentation.changepassword;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.presentation.common.contact.IBaseApIView;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;

/**
 * Changing the password from the profile screen.
 */
public interface ChangePasswordContract {

    interface View extends IBaseApIView {
        void showProgress();

        void hideProgress();

        void showFieldError();

        void showPasswordLengthError();

        void showPasswordMatchError();

        void setUpdateButton(boolean enabled);

        void showError(String errorMessage);

        void showSuccess(String message);

        /**
         * The presenter calls this with the new password before its length and match checks, so
         * the view can refresh its password rule text even when the change is refused.
         */
        void checkIsValidAndUpdateMessage(String password);
    }

    interface Presenter extends IBasePresenter {
        boolean isStudyCoordinator();

        void updatePassword(String currentPassword, String newPassword, String confirmPassword);
    }

    interface Interactor extends IBaseInteractor {
        void updatePassword(String oldPassword, String password, String confirmPassword, Listener<String> listener);

        boolean isStudyCoordinatorVisible();
    }
}
