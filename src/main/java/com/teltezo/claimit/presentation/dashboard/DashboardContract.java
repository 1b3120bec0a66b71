/*
 * Declares the dashboard's three roles as nested interfaces. View shows a calendar of stage days,
 * a task section, progress, error and retry states. Interactor reads and writes the dashboard's
 * stored state and runs the day-range and sync work. Presenter takes creation, sync,
 * day-selection, month-change and refresh events. Callbacks such as getDays and onSync return
 * their results through a Listener rather than a return value.
 */
package com.teltezo.claimit.presentation.dashboard;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.framework.api.entity.response.StageResponse;
import com.teltezo.claimit.framework.api.entity.stagetask.SectionModel;
import com.teltezo.claimit.presentation.common.contact.IBaseApIView;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;

import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

public interface DashboardContract {

    interface View extends IBaseApIView {

        void fetchNextTasks();

        void shouldSelectFirstDayOfMonthOnScroll(boolean shouldSelect);

        /**
         * Takes the two results the Interactor provides: the day list from getDays and the task
         * model from getStageDetails or getCurrentTaskModel.
         */
        void setEvents(List<Date> days, CurrentTaskModel taskModel);

        void setCurrentMonthTitle(String currentMonthTitle);

        void setCalendarPreview(String stageRange);

        void getTasksByDate(Date date);

        void showProgress();

        void hideProgress();

        void setExpandableLayout();

        /**
         * Connects the view to a listener type defined on DashboardView.
         */
        void setListener(DashboardView.DashboardViewListener viewListener);

        void showError(String message);

        void setCalendarListeners();

        void setUpSectionStage(SectionModel sectionModel);

        void changeMainTitle(LocalDate title);

        CompactCalendarView getCalendar();

        void showRetryView(Throwable error);
    }

    interface Interactor extends IBaseInteractor {

        SectionModel getSectionModel();

        /**
         * Delivers its result asynchronously through the listener. The list is empty when there is
         * no time-dependent current task.
         */
        void getDays(Listener<List<Date>> listener);

        /**
         * The shown implementation ignores the range and returns the stored current task model.
         */
        CurrentTaskModel getStageDetails(List<Date> stageRange);

        void saveCurrentTaskModel(CurrentTaskModel mTaskModel);

        /**
         * The sync response arrives as a raw String through the listener and is not parsed here.
         */
        void onSync(Listener<String> listener);

        void storeVersion(int version);

        int getVersion();

        boolean isNetworkAvailable();

        void setUnreadChatCount(int unreadChatCount);

        void setUnreadItHelpChatCount(int unreadItHelpChatCount);

        void setUnreadTaskCount(int unreadTaskCount);

        void setHasActiveTask(boolean active);

        /**
         * Stores the all-stages-completed flag instead of querying it.
         */
        void isAllStageCompleted(boolean b);

        void setTrialOnHold(boolean onHold, String trialOnHoldMessage);

        void setShowWebView(boolean isWebView);

        void setExternalSite(boolean externalSite);

        boolean getShowWebVIew();

        void setIsDocumentRedirect(boolean isDocumentRedirect);

        void setTrialCompletionMessage(String trialCompletionMessage);

        void setEICDocumentMessage(String eicDocumentMessage);

        boolean isDocumentRedirect();

        CurrentTaskModel getCurrentTaskModel();

        int getTrialID();

        boolean isAutoRefreshEnable();

        void setQuestionnaireData(String questionnaireData);

        void storeVariableData(String variableData);

        void showRetryError(boolean hasError);

        void saveActiveStageName(String activeStageName);

        /**
         * Builds and stores a task model from a stage response when no task rows exist for the
         * stage.
         */
        void setCurrentTaskModelWhenNoTask(StageResponse stageResponse);

        /**
         * Saves the static header rows that getSectionModel falls back to.
         */
        void setSectionHeaderDetails(StageResponse stageResponse);
    }

    interface Presenter extends IBasePresenter {

        void onCreate(Date date);

        void onSync();


        void daySelected(Date date);

        void monthChanged(Date monthMillis);

        void listenerSet();

        void refreshAdapter();

        void checkForAutoRefresh();

        boolean getShowWebVIew();

        boolean isDocumentRedirect();

        void showRetryError(boolean b);
    }
}
