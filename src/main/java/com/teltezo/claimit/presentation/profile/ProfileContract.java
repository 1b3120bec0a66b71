/*
 * MVP contract for the profile details: the presenter reads the stored user, token and participant
 * ID from the interactor and hands six display strings to the view in one call.
 */
package com.teltezo.claimit.presentation.profile;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

/**
 * The participant's own details, read from the stored token and user.
 */
public interface ProfileContract {

    interface View extends IBaseView {
        /**
         * Values arrive already combined; the name comes as a single string.
         */
        void setProfile(String name, String participantID, String trialName, String email, String phone,
                        String dateOfBirth);
    }

    interface Presenter extends IBasePresenter {
        void onCreate();
    }

    interface Interactor extends IBaseInteractor {
        User getUser();

        Token getToken();

        String getParticipantID();
    }
}
