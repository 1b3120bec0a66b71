/*
 * Drawer presenter that copies header values from the interactor into the view and forwards the
 * item list, which loads asynchronously. init sets the header and then calls updateDrawerItems,
 * which can also be called later to reload the list. logout only hands the interactor's logout
 * item to the view.
 */
package com.teltezo.claimit.presentation.drawer;

import android.content.Context;

import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.local.DrawerItem;

import java.util.List;

public class DrawerPresenterImpl implements DrawerContract.Presenter {

    private final DrawerContract.View view;
    private final DrawerContract.Interactor interactor;

    public DrawerPresenterImpl(DrawerContract.View view, DrawerContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    /**
     * Runs while the main layout is inflated, before MainActivity sets itself as the listener.
     */
    @Override
    public void init(Context context) {
        view.setName(interactor.getTrialID(), interactor.getName());
        view.setEmail(interactor.getEmail());
        view.setParticipantID(interactor.getParticipantID());
        view.setTrialID(interactor.getTrialID(), interactor.getTrialName());
        // A screening id of 0 means the trial has no appointments, so in that case the view's
        // screening field is left untouched.
        if (interactor.getScreeningID() != 0)
            view.setScreeningID(interactor.getScreeningID());
        view.setTrialHaveAttachments(interactor.isTrialHaveAttachments(), interactor.isTrialHasEIcDocument());
        updateDrawerItems(context);
    }

    @Override
    public void updateDrawerItems(Context context) {
        interactor.provideDrawerItems(context, new Listener<List<DrawerItem>>() {
            @Override
            public void onNext(List<DrawerItem> drawerItems) {
                // Each onNext call replaces the drawer contents, so repeated deliveries update the
                // list every time.
                super.onNext(drawerItems);
                view.setDrawer(drawerItems);
            }
        });
    }

    @Override
    public void logout() {
        view.logout(interactor.getLogoutItem());
    }
}
