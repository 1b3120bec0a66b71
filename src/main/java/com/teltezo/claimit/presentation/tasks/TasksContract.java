/*
 * Defines the contract for the daily task list. The presenter asks the interactor for network
 * state, trial-hold state and task data, then drives the view. The view draws the rows and opens
 * one screen for each task type. TasksPresenterImpl and TasksView in this package implement the
 * presenter and view roles.
 */
package com.teltezo.claimit.presentation.tasks;

import android.os.Bundle;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public interface TasksContract {

    /**
     * Rendering and navigation side. Each navigate method receives the task row id and the task
     * date, and some also receive the separate task id.
     */
    interface View extends IBaseView {

        void navigateToDocumentSignScreen(long counterId, DateTime dateSelected, long taskId);

        void navigateToQuestionnaireScreen(long id, DateTime dateSelected);

        void navigateToVisitSchedulingScreen(long id, DateTime dateSelected);

        void navigateToMedicineScreen(long id, long taskId, DateTime dateSelected);

        void navigateToDiaryReminder(long id, long taskId, DateTime dateSelected);

        void showTrialOnHoldMessage(String endTrialText);

        void showError(String message);

        /**
         * isCompleted decides how every row in the list is drawn, so a single list never mixes
         * pending and completed rows.
         */
        void displayTasks(List<TaskTable> taskTables, boolean isCompleted);

        void showPendingTasks(int pendingTasks);

        void navigateToDisplayScreen(Bundle bundle);

        void navigateToAllergyScreen(long id, DateTime dateSelected);

        void navigateToIHealth(long id, DateTime dateSelected);

        void navigateToParticipateTraining(long id, DateTime dateSelected);

        void navigateToHealthCompliant(long id, DateTime dateSelected);

        void showRetryView(Throwable e);

        void navigateToPDFScreen(long id, DateTime dateSelected);

        void navigateToPhoneSchedule(long id, long taskId, DateTime dateSelected);

        void navigateToApplicationCheckScreen(long id, DateTime dateSelected);

        void navigateToVideoPlayerTask(long id, DateTime dateSelected);
    }

    interface Presenter extends IBasePresenter {

        void init();

        void showCompletedTasks(boolean isChecked);

        void onStart(TaskTable taskTable);

        boolean isDocumentRedirect();

        void showRetryError(boolean isRetry);
    }

    interface Interactor extends IBaseInteractor {

        /**
         * Results arrive asynchronously through the listener, onNext with the list or onError with
         * the failure, not as a return value.
         */
        void getTasks(LocalDate dateSelected, Listener<List<TaskTable>> taskListener);

        boolean isTrialOnHold();

        String getTrialOnHoldMessage();

        boolean isDocumentRedirect();

        boolean isNetworkAvailable();

        /**
         * The presenter passes the view's retry state through to this method unchanged.
         */
        void showRetryError(boolean isRetry);
    }
}
