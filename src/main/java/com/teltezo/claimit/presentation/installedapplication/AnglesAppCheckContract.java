/*
 * Groups the three roles of the install-check screen: the Interactor reads a task row and the
 * second-app info, the Presenter turns them into calls on the View, and the View shows a title,
 * intro text with button label, or an error message.
 */
package com.teltezo.claimit.presentation.installedapplication;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.framework.api.entity.stagetask.SecondAppInfo;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

public interface AnglesAppCheckContract {

    interface Interactor extends IBaseInteractor {
        TaskTable getTaskFromTaskTable(long id);
        SecondAppInfo getPackageName();
    }

    interface View extends IBaseView {
        void setToolBarTitle(String title);
        void setIntroScreen(String description, String buttonTitle);
        void showError(String message);
    }

    interface Presenter extends IBasePresenter {
        void onTask(long id);
        SecondAppInfo getSecondAppInfo();
    }
}
