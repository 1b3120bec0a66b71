/*
 * Defines the three roles of the timeline screen as nested interfaces. The presenter receives user
 * actions and date requests, asks the interactor for stored task and trial state, and drives the
 * view through list, message and navigation calls. Only getStageTasks and getNinaUrl on the
 * interactor answer through a Listener callback, and every other interactor member returns its
 * value directly. Navigation calls carry the task row id and its date-time, and a few also carry a
 * separate task id.
 */
package com.teltezo.claimit.presentation.timeline;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.framework.api.entity.stagetask.StageDetails;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public interface TimelineContract {
    /**
     * The presenter calls these once it has decided what to show, so an implementation only
     * renders or starts another screen.
     */
    interface View extends IBaseView {
        void showError(@NonNull String msg);

        /**
         * The rows passed here can mix section headers, empty-message rows and real tasks, not
         * only tasks.
         */
        void initStageAdapter(@NonNull List<TaskTable> stageTaskList);


        void navigateToVideoPlayerTask(long id, DateTime dateTime);

        void navigateToDocumentSignScreen(long id, DateTime dateTime, long taskId);

        void navigateToQuestionnaireScreen(long id, DateTime dateTime);

        void navigateToDisplayScreen(@NonNull Bundle mBundle);

        void navigateToMedicineScreen(long id, DateTime dateTime);

        void navigateToAllergyScreen(long id, DateTime dateTime);

        void navigateToParticipateTraining(long id, DateTime dateTime);

        void navigateToHealthCompliant(long id, DateTime dateTime);

        void syncAgain();

        void navigateToVisitSchedulingScreen(long id, DateTime dateTime);

        void setNoActiveTaskMessage();


        void navigateToNinaApp();

        void navigateToPDFScreen(long id, DateTime dateTime);

        void navigateToPhoneSchedule(long id, long taskId, DateTime scheduleDate);

        void navigateToDiaryReminder(long id, long taskId, DateTime scheduleDate);

        void navigateToApplicationCheckScreen(long id, DateTime dateTime);

        void navigateToIHealth(long id, DateTime dateTime);

        void setUpDashboardListener(TimelineView.TimelineViewListener timelineViewListener);

        void showEndTrialMsg(String trialCompletionMessage);

        void showTrialOnHold(String trialOnHoldMsg);

        void showNextTaskMsg(boolean activeTaskFound,  String tasksCompletionMessage);

        void showNonActiveDayMsg(String nonActiveDaysMessage);
    }

    /**
     * Holds no state beyond its view and interactor, and loadItemsForDate is the call that
     * rebuilds the whole list.
     */
    interface Presenter extends IBasePresenter {
        void onCreate();

        void stageTaskItemClick(@NonNull TaskTable task);

        void loadItemsForDate(LocalDate date);

        StageDetails getStageDetails();

        boolean getDocumentRedirectStatus();

        String getNinaUrl();

        void createNinaUser();

        boolean isAutoRefreshEnable();

        void startDisplayMessage(@NonNull TaskTable table);
    }

    /**
     * getNinaUrl also stores any link it receives, which is what lets getNinaLink return it later.
     */
    interface Interactor extends IBaseInteractor {

        boolean getDocumentRedirectStatus();

        void getStageTasks(Listener<List<TaskTable>> listener);

        boolean isAutoRefreshEnable();

        void getNinaUrl(Listener<String> listener);

        String getTrialCompletionMessage();

        int  getTrialId();

        CurrentTaskModel getCurrentTaskModel();

        boolean isCompleteAllStage() ;

        boolean isTrialOnHold();

        String getTrialOnHoldMsg();

        String getStageName();

        List<TaskTable> getStageSectionList();

        String getNinaLink();
    }
}
