/*
 * Supplies the navigation drawer's data. It builds the list of menu entries from flags on the
 * stored token and settings, and answers single-value queries for the header, such as the display
 * name and the trial and screening IDs. provideDrawerItems is asynchronous: it builds the list off
 * the main thread and hands it to the listener on the main thread. The getters read the repository
 * directly on the calling thread. Entry ids come from the constants below and stay the same
 * whichever entries are hidden.
 */
package com.teltezo.claimit.presentation.drawer;

import android.content.Context;
import android.text.TextUtils;

import com.teltezo.claimit.R;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.persistance.local.DrawerItem;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DrawerInteractor extends BaseInteractor implements DrawerContract.Interactor {

    /**
     * These are stable ids for drawer entries, and an entry's position in the list can differ from
     * its id. For example, with pending tasks and training videos hidden, PROFILE (2) sits at
     * position 1. LOGOUT never enters the list and is handed out only through getLogoutItem.
     */
    private static final int DASHBOARD = 0;
    private static final int PENDING_TASKS = 1;
    private static final int PROFILE = 2;
    private static final int SIGNED_ECRF = 3;
    private static final int CHAT_WITH_STUDY = 4;
    private static final int CHAT_WITH_IT_HELP = 5;
    private static final int CHAT_WITH_EXTERNAL_STAFF = 6;
    private static final int SETTINGS = 7;
    private static final int LOGOUT = 8;
    private static final int TRAINING_VIDEOS = 9;

    private final ISettingsRepository repository;

    @Inject
    public DrawerInteractor(ILogger logger, IClaimITApi api, SubscriptionBag bag,
                            ISettingsRepository repository) {
        super(logger, api, bag);
        this.repository = repository;
    }


    @Override
    public void provideDrawerItems(Context context, Listener<List<DrawerItem>> listener) {

        // The map runs on a new thread from Schedulers.newThread, so token and string lookups stay
        // off the UI thread; observeOn moves delivery back to the main thread before the listener
        // receives the list.
        Observable.just(context)
                .subscribeOn(Schedulers.newThread())
                .map(c -> {
                    List<DrawerItem> drawerItems = new ArrayList<>();

                    // Dashboard and settings are always present, first and last; every entry
                    // between them appears, in the order below, only when its flag holds.
                    drawerItems.add(provideDrawerItem(Utils.getStringKeyValue(c, c.getString(R.string.drawer_dashboard)), "ic_dashboard", DASHBOARD, 0));

                    // show only if the pending task option is enabled
                    if (repository.getToken().isShowPendingTaskOption()) {
                        drawerItems.add(provideDrawerItem(Utils.getStringKeyValue(c, c.getString(R.string.drawer_pending_tasks)), "ic_pending_task", PENDING_TASKS, 0));
                    }

                    if (!repository.getToken().getTrainingVideoUrl().isEmpty()) {
                        drawerItems.add(provideDrawerItem(Utils.getStringKeyValue(c, c.getString(R.string.drawer_training_video)), "ic_training_videos", TRAINING_VIDEOS, 0));
                    }

                    drawerItems.add(provideDrawerItem(Utils.getStringKeyValue(c, c.getString(R.string.drawer_profile)), "ic_profile", PROFILE, 0));

                    if (repository.getToken().isHasEicDocuments()) {
                        drawerItems.add(provideDrawerItem(Utils.getStringKeyValue(c, c.getString(R.string.drawer_eic_document)), "ic_my_tasks", SIGNED_ECRF, 0));
                    }

                    // show only if study coordinator chat is enabled
                    if (repository.getToken().getChat().isStudyCoordinator()) {
                        // Only the two help-desk chat entries carry unread counts; every other
                        // entry passes 0, which the view treats as no badge.
                        drawerItems.add(provideDrawerItem(Utils.getStringKeyValue(c, c.getString(R.string.drawer_study_team)), "ic_study_team_chat", CHAT_WITH_STUDY,
                                repository.getUnreadChatCount()));
                    }

                    // show only if IT help desk chat is enabled
                    if (repository.getToken().getChat().isItHelpDesk()) {
                        drawerItems.add(provideDrawerItem(Utils.getStringKeyValue(c, c.getString(R.string.drawer_it_help)), "ic_help_desk", CHAT_WITH_IT_HELP,
                                repository.getUnreadITHelpDeskCount()));
                    }

                    // show only if external site
                    if (repository.isExternalSite()) {
                        // Uses the same icon as the IT help entry but carries no unread count.
                        drawerItems.add(provideDrawerItem(Utils.getStringKeyValue(c, c.getString(R.string.drawer_external_staff)), "ic_help_desk", CHAT_WITH_EXTERNAL_STAFF, 0));
                    }

                    drawerItems.add(provideDrawerItem(Utils.getStringKeyValue(c, c.getString(R.string.drawer_settings)), "ic_setting", SETTINGS, 0));

                    return drawerItems;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public String getName() {

        // The result depends on the trial ID. Trial 7 gives three initials, with the father's last
        // name read from the token and the other names from the user: first "ana", father's
        // "lopez", last "diaz" gives "A L D". Trial 11 gives the names as stored. Any other trial
        // capitalises only the first letter of each, so "ana" "diaz" gives "Ana Diaz".
        String firstName = repository.getUser().getFirstName();
        String lastName = repository.getUser().getLastName();
        String lastName1 = repository.getUser().getLastName().toUpperCase();
        if(getTrialID() == 7) {
            String fatherLastNameChar = repository.getToken().getFatherLastName().substring(0, 1).toUpperCase();
            return firstName.substring(0, 1).toUpperCase() + " " + fatherLastNameChar + " " + lastName.substring(0, 1).toUpperCase();
        }
        else if(getTrialID() == 11) {
            return firstName + " " + lastName;
        }
        else {
            firstName = firstName.substring(0, 1).toUpperCase() + repository.getUser().getFirstName().substring(1);
            lastName = lastName.substring(0, 1).toUpperCase() + repository.getUser().getLastName().substring(1);
            return firstName + " " + lastName;
        }
    }

    private String checkEmptyValue(String value) {
        if (!TextUtils.isEmpty(value))
            return value;
        return " ";
    }
    @Override
    public String getEmail() {
        return repository.getUser().getEmail();
    }

    @Override
    public DrawerItem getLogoutItem() {
        // Only the id is set; name, icon and count stay at the DrawerItem defaults.
        DrawerItem item = new DrawerItem();
        item.setId(LOGOUT);
        return item;
    }

    @Override
    public String getParticipantID() {
        return repository.getParticipatePin();
    }

    @Override
    public String getTrialName() {
        return repository.getToken().getTrialName();
    }

    @Override
    public int getTrialID() {
        // The token holds the trial ID as a string, and it is parsed here; -1 stands for no stored
        // token.
        Token token = repository.getToken();
        if (token != null) {
            return Integer.parseInt(token.getTrialID());
        }
        return -1;
    }

    @Override
    public int getScreeningID() {
        // Trials without appointments get 0, whatever screening ID the token holds.
        if (repository.getToken().isTrialHasAppointments())
            return repository.getToken().getScreeningId();
        return 0;
    }

    @Override
    public boolean isTrialHaveAttachments() {
        return repository.getToken().isTrialHasAppointments();
    }

    @Override
    public boolean isTrialHasEIcDocument() {
        return repository.getToken().isHasEicDocuments();
    }

    /**
     * Only the dashboard item starts selected, so a freshly built list opens with the dashboard
     * highlighted.
     */
    private DrawerItem provideDrawerItem(String name, String icon, int id, int count) {
        DrawerItem item = new DrawerItem();
        item.setName(name);
        item.setIcon(icon);
        item.setId(id);
        item.setCount(count);
        item.setSelected(id == DASHBOARD);

        return item;
    }

    private String getResourceValue(Context context, int resId) {
        return context.getResources().getString(resId);
    }
}
