/*
 * The presenter receives a task id on create, the interactor returns the matching task row for
 * that id, and the view is given the whole row to display.
 */
package com.teltezo.claimit.presentation.ihealth;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

/**
 * Groups the view, presenter and interactor roles of the iHealth screen.
 */
public interface IHealthContract {

    interface View extends IBaseView {
        /**
         * Receives the full task row rather than single fields, so the view picks what to show.
         */
        void setupData(TaskTable stageTask);
    }

    interface Presenter extends IBasePresenter {
        void onCreate(long id);
    }

    interface Interactor extends IBaseInteractor {
        TaskTable getStageTask(long id);
    }
}
