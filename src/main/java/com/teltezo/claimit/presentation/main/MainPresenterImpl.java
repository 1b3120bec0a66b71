/*
 * Drives the main screen: it forwards navigation clicks to the view, fills the drawer and help
 * menu from the interactor, and keeps the dashboard's date title. The title is cached in
 * currentDateTitle. It is set either by dateTitleReceived or, for position 0, by onResume, and
 * onDashboardClick shows it again. When nothing has been cached yet, that click first builds a
 * title for today. Logout runs only when the interactor reports a connection, and the view's
 * progress indicator is hidden on both outcomes.
 */
package com.teltezo.claimit.presentation.main;

import android.content.res.Resources;
import android.text.TextUtils;

import com.teltezo.claimit.domain.interactor.Listener;

import org.joda.time.LocalDate;

public class MainPresenterImpl implements MainContract.Presenter {

    private MainContract.View view;
    private MainContract.Interactor interactor;
    /**
     * Empty until a title is built; onDashboardClick treats an empty value as not yet computed.
     */
    private String currentDateTitle = "";

    public MainPresenterImpl(MainContract.View view, MainContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onDashboardClick() {
        view.showDashboard();
        // Nothing cached yet, so build today's title with an empty visit name; a non-empty stage
        // name from the interactor then supplies the suffix.
        if (TextUtils.isEmpty(currentDateTitle)) {
            onResume(0, "");
        }
        // Shows the cached title, which is the one just built if the branch above ran.
        view.setTitleDate(currentDateTitle);
    }


    @Override
    public void onCreate() {
        view.setDrawer(interactor.getName(), interactor.getEmail());
    }

    @Override
    public int getTrialId() {
        return interactor.getTrialID();
    }

    @Override
    public void onResume(int position, String dateTitle) {
        // Only position 0 recomputes the title, always for today's date; other positions leave the
        // cached title as it is.
        if (position == 0) {
            currentDateTitle = formatDateTitle(dateTitle);
        }
    }

    @Override
    public void onPendingTasksClick() {
        view.showPendingTasks();
    }

    @Override
    public void onProfileClick() {
        view.showProfile();
    }

    @Override
    public void onSignedeCRFClick() {
        view.showSignedDocScreen();
    }


    @Override
    public void initMenu() {
        boolean disabled = interactor.disableHelpButton();
        // The interactor reports whether help is disabled, so the flag is inverted before it is
        // passed to showHelpMenu.
        view.showHelpMenu(!disabled);

        if (interactor.isHelpDeskAvailable()) {
            view.setHelpDeskItems(interactor.getHelpDeskItems());
        }

    }

    @Override
    public void changeLocale() {
        if (interactor.getToken() != null) {
            view.setLocale(interactor.getToken());
        }
    }

    @Override
    public void onChatWithStudyClick(String chatModelName) {
        view.navigateToChatActivity(chatModelName);
    }

    @Override
    public void onChatWithITDeskClick(String chatModelName) {
        view.navigateToChatActivity(chatModelName);
    }

    @Override
    public void onChatWithExternalStaff(String chatModelName) {
        view.navigateToChatActivity(chatModelName);
    }

    @Override
    public void onSettingClick() {
        view.showSettings();
    }

    @Override
    public void onLogoutClick() {
        // Without a connection no logout call is made and only the connection error is shown.
        if (interactor.isConnected()) {
            view.showProgress();
            interactor.logout(new Listener<String>() {
                @Override
                public void onNext(String s) {
                    super.onNext(s);
                    view.hideProgress();
                    view.navigateToLoginScreen();
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    view.hideProgress();
                    view.showError(t.getMessage());
                }
            });
        } else {
            view.showConnectionError();
        }
    }


    @Override
    public void dateTitleReceived(LocalDate date, String taskTitle) {
        String dateTitle = formatDateTitle(date, taskTitle);
        view.setTitleDate(dateTitle);
        // Cached so that a later dashboard click shows this title instead of rebuilding one for
        // today.
        currentDateTitle = dateTitle;
    }

    @Override
    public void onTrainingVideosClick() {
        view.navigateToVideoPlayerActivity();
    }

    private String formatDateTitle(String visitName) {
        return formatDateTitle(LocalDate.now(), visitName);
    }

    private String formatDateTitle(LocalDate date, String visitName) {
        String visitNamefromsettings = interactor.getStageName();
        // A non-empty stage name replaces visitName; e.g. an empty stage name with visitName "Week
        // 2" gives the suffix "- Week 2".
        String studyStage = "- " + (visitNamefromsettings.isEmpty() ? (visitName) : interactor.getStageName());

        String dashBoardDateFormat = "dd MMM yyyy";
        // Trial 11 shows a numeric date instead of the localized one
        if (interactor.getTrialID() == 11) {
            String currentDateTemp = date.toString("YYYY-MM-dd");
            return String.format("%s %s", currentDateTemp, studyStage);
        }
        // Pattern dd MMM yyyy in the system locale, upper-cased, so the month abbreviation follows
        // the device language.
        String currentDate = date.toString(dashBoardDateFormat, Resources.getSystem().getConfiguration().locale).toUpperCase();
        // Some locales abbreviate month names with a trailing dot
        if (currentDate.contains(".")) {
            currentDate = currentDate.replace(".", "");
        }
        return String.format("%s %s", currentDate, studyStage);
    }

}
