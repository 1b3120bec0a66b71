/*
 * Declares the roles of the health-compliant list screen. The Presenter is driven by a task id and
 * by user actions on single HealthCompliantModel entries. The View shows task data, dialogs,
 * errors and logs, and the Interactor reads the task and its log and removes entries. Task lookup
 * returns directly, while the log and removal results come back through listeners.
 */
package com.teltezo.claimit.presentation.healthcompliant;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

import org.json.JSONObject;

/**
 * Groups the view, presenter and interactor roles of the health-compliant list screen.
 */
public interface HealthCompliantListContract {

    interface View extends IBaseView {
        void showError(String error);

        void setData(String taskTitle, JSONObject taskDetails);

        void onEditHealthCompliant(HealthCompliantModel model);

        void onHealthCompliantRemoved(HealthCompliantModel model);

        void updateList(HealthCompliantModel model);

        void showDialog(HealthCompliantModel model);

        void showLog(List<HealthCompliantModel> models);
    }

    interface Presenter extends IBasePresenter {
        /**
         * id is the task primary id.
         */
        void onCreate(long id);

        /**
         * Takes the same task primary id as onCreate.
         */
        void fetchLog(long id);

        void onDelete(HealthCompliantModel model);

        void onTapDetails(HealthCompliantModel model);

        void onEdit(HealthCompliantModel model);

        void onRemove(HealthCompliantModel model);
    }

    interface Interactor extends IBaseInteractor {
        TaskTable getTask(long id);

        /**
         * The log list is delivered through the listener rather than returned, unlike getTask.
         */
        void fetchLog(long id, Listener<List<HealthCompliantModel>> listener);

        void cancelUpdateAPI(boolean cancel);

        /**
         * The outcome arrives as a Boolean through the listener, not as a return value.
         */
        void onRemoveHealthCompliant(HealthCompliantModel model, Listener<Boolean> listener);
    }
}
