/*
 * Declares the three roles of the drawer. The View shows the header fields and the item list, the
 * Presenter drives it through init, updateDrawerItems and logout, and the Interactor supplies the
 * values. Header values come back at once from the Interactor's getters, while the item list
 * arrives later through a Listener passed to provideDrawerItems.
 */
package com.teltezo.claimit.presentation.drawer;

import android.content.Context;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.local.DrawerItem;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

/**
 * The navigation drawer of the main screen: header details and the menu items.
 */
public interface DrawerContract {

    interface View extends IBaseView {
        void setDrawer(List<DrawerItem> drawerItems);

        void setName(int trialId, String name);

        void setEmail(String email);

        void setListener(DrawerView.DrawerViewItemSelectedListener listener);

        void drawerItemSelected(DrawerItem item);

        /**
         * Receives the item to log out with, which the presenter obtains from the interactor's
         * getLogoutItem.
         */
        void logout(DrawerItem item);

        void setParticipantID(String participantID);

        void setTrialID(int trialId, String trialName);

        void setScreeningID(int screeningId);

        /**
         * Takes two flags in one call: whether the trial has attachments and whether it has an EIc
         * document.
         */
        void setTrialHaveAttachments(boolean trialHaveAttachments, boolean trialHasEIcDocument);
    }

    interface Presenter extends IBasePresenter {
        void init(Context context);

        void updateDrawerItems(Context context);

        void logout();
    }

    interface Interactor extends IBaseInteractor {
        /**
         * Delivers the items through the listener rather than returning them, so callers must not
         * expect the list to be set when this method returns.
         */
        void provideDrawerItems(Context context, Listener<List<DrawerItem>> listener);

        String getName();

        String getEmail();

        DrawerItem getLogoutItem();

        String getParticipantID();

        String getTrialName();

        /**
         * -1 when no token is stored.
         */
        int getTrialID();

        /**
         * 0 when the trial has no appointments.
         */
        int getScreeningID();

        boolean isTrialHaveAttachments();

        boolean isTrialHasEIcDocument();
    }
}
