/*
 * Fills the profile view once from stored data: the user's first and last name joined by a space,
 * the participant ID, and the trial, email, phone and birth date from the token.
 */
package com.teltezo.claimit.presentation.profile;

import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;

public class ProfilePresenterImpl implements ProfileContract.Presenter {

    private final ProfileContract.View view;
    private final ProfileContract.Interactor interactor;

    public ProfilePresenterImpl(ProfileContract.View view, ProfileContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate() {
        User user = interactor.getUser();
        Token token = interactor.getToken();
        // Needs a stored user and token; either being null throws NullPointerException here.
        view.setProfile(user.getFirstName() + " " + user.getLastName(), interactor.getParticipantID(),
                token.getTrialName(), token.getEmail(), token.getPhone(), token.getDateOfBirth());
    }
}
