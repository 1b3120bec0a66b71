/*
 * Defines the three roles of the main screen. View is the screen that MainActivity implements.
 * Presenter takes the user's actions. Interactor supplies user, trial, help-desk and connectivity
 * data and performs logout. The presenter sits between the other two: the activity calls its
 * methods, and it answers through View methods such as showDashboard or setHelpDeskItems.
 */
package com.teltezo.claimit.presentation.main;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

import org.joda.time.LocalDate;

public interface MainContract {

    interface View extends IBaseView {
        void showDashboard();

        void showPendingTasks();

        void showProfile();

        void navigateToLoginScreen();

        void setDrawer(String name, String email);

        void navigateToVideoPlayerActivity();

        void showSignedDocScreen();

        void showProgress();

        void showSettings();

        void showConnectionError();

        void showHelpMenu(boolean helpMenu);

        void hideProgress();

        /**
         * The list order matters: MainActivity picks chat targets by position.
         */
        void setHelpDeskItems(List<HelpDeskModel> helpDeskModels);

        void navigateToChatActivity(String name);

        void showError(String error);

        void setLocale(Token token);

        /**
         * MainActivity splits this on " - " and localizes the second part.
         */
        void setTitleDate(String date);
    }

    interface Presenter extends IBasePresenter {
        void onCreate();

        void onDashboardClick();

        void onPendingTasksClick();

        void onLogoutClick();

        void onProfileClick();

        void onSignedeCRFClick();

        void onTrainingVideosClick();

        void onResume(int trialId, String toString);

        void onChatWithITDeskClick(String name);

        void onChatWithStudyClick(String name);

        void onChatWithExternalStaff(String name);

        void onSettingClick();

        int getTrialId();

        void dateTitleReceived(LocalDate localDate, String title);

        void initMenu();

        void changeLocale();
    }

    interface Interactor extends IBaseInteractor {

        /**
         * In MainInteractor this is the first and last name joined by one space.
         */
        String getName();

        String getEmail();

        void logout(Listener<String> listener);

        String getStageName();

        /**
         * In MainInteractor this is true once all stages are completed.
         */
        boolean isTrialEnd();

        boolean isHelpDeskAvailable();

        boolean disableHelpButton();

        List<HelpDeskModel> getHelpDeskItems();

        /**
         * In MainInteractor this is -1 when no token is stored.
         */
        int getTrialID();

        boolean isConnected();

        Token getToken();
    }
}
