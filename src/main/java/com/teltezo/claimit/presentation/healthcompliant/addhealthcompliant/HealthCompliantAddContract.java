package com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

/**
 * Groups the view, presenter and interactor roles of the add / edit health-compliant screen.
 */
public interface HealthCompliantAddContract {

    interface View extends IBaseView {
        void navigateToHealthCompliantList();

        void setupData(String screenTitle, String title, String errorMessage);

        void showError(String error);

        void setHealthCompliantData(HealthCompliantModel model);
    }

    interface Presenter extends IBasePresenter {
        /**
         * mID is the parent task's primary id.
         */
        void onCreate(long mID);

        void onEdit(long identifier);

        void onSubmit(long mID, HealthCompliantModel model);

        void onUpdate(long mID, HealthCompliantModel model);
    }

    interface Interactor extends IBaseInteractor {
        TaskTable getTask(long id);

        HealthCompliantModel getHealthCompliant(long identifier);

        /**
         * Inserts a new entry, or updates a stored one, and marks the parent task as submitted so
         * the upload sends it.
         */
        void saveHealthCompliant(long mID, HealthCompliantModel model, boolean isNew, Listener<Boolean> listener);
    }
}
