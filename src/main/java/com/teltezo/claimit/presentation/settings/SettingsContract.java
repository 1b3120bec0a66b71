package com.teltezo.claimit.presentation.settings;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

/**
 * The settings page of the main screen: sign-in with fingerprint.
 */
public interface SettingsContract {

    interface View extends IBaseView {
        void setFingerPrintLogin(boolean enabled);

        /**
         * Asks before fingerprint sign-in is turned on.
         */
        void showFingerPrintConfirmation();
    }

    interface Presenter extends IBasePresenter {
        void onCreate();

        void onFingerPrintChanged(boolean enabled);

        void onFingerPrintConfirmed(boolean confirmed);
    }

    interface Interactor extends IBaseInteractor {
        boolean isFingerPrintLoginEnable();

        void saveFingerPrintLogin(boolean enabled);
    }
}
