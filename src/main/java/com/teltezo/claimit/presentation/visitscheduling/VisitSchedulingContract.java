/*
 * Sets out the three roles of the scheduling screen. The View receives labels, titles, the entry
 * limit, the days and the completion text from the presenter. The Presenter is driven by the
 * activity through onCreate with the task id and onSubmit with the chosen slots. The Interactor
 * loads task rows and their parsed details and saves the selection, reporting the outcome through
 * a Listener of Boolean.
 */
package com.teltezo.claimit.presentation.visitscheduling;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.Timeslot;
import com.teltezo.claimit.framework.api.entity.VisitDay;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

import org.joda.time.DateTime;

public interface VisitSchedulingContract {

    interface View extends IBaseView {
        void setTextViewsValues(String dateText, String timeslotText, String selectionText,
                                String selectionDescription,String buttonText,String text);

        void setToolBarTitle(String title);
        void setTaskTitle(String title);
        void setNumberOfEntriesAllowed(int numberOfEntries);

        void setVisitDays(List<VisitDay> visitDayList);

        void startUpdateService();

        void showError(String error);

        void setCompletionMessage(String translation,String buttonTitle);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The activity passes a null dateTime when its intent carried no date.
         */
        void onSubmit(long taskId,DateTime dateTime,List<Timeslot> selectedList);
        void onCreate(long taskId);
    }

    interface Interactor extends IBaseInteractor {
        TaskTable getTaskFromTaskTable(long id);
        TaskDetails getTaskDetails(long id);

        /**
         * Success or failure is reported through the listener rather than a return value.
         */
        void saveTask(long taskId, DateTime dateTime, List<Timeslot> selectedSlots, Listener<Boolean> listener);
    }
}
