/*
 * Defines the contracts behind the message screen: the View that DisplayMessageActivity
 * implements, the Presenter it calls on setup and button clicks, and an Interactor for task
 * storage and lookups. The Interactor's asynchronous methods report through Listener callbacks.
 */
package com.teltezo.claimit.presentation.displaymessage;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.stagetask.PopupModel;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

import org.joda.time.DateTime;

public interface DisplayMessageContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void navigateToChatScreen();

        void navigateToMain();

        void showPopups(List<PopupModel> popupModels);

        void showError(String errorMsg);

        void setCompletionMessage(String msg);
    }

    interface Presenter extends IBasePresenter {
        void checkCompletionMessage(String msg, long id);

        /**
         * The activity passes true for isChatShow only when the task's details enable chat.
         */
        void onButtonClick(long id, DateTime dateTime, boolean isChatShow);

        TaskDetails getTaskDetails(long id);

        boolean isStudyCoordinator();

        /**
         * Receives the raw POPUP_JSON string from the activity; the View's showPopups takes the
         * parsed list.
         */
        void showPopups(String popup);

        void onSaveDynamicTag(DynamicTags dynamicTags);
    }

    interface Interactor extends IBaseInteractor {
        /**
         * The Listener receives true after the task row is marked complete and the completion is
         * logged.
         */
        void saveTask(long id, DateTime dateTime, Listener<Boolean> successListener);

        void saveDynamicTag(DynamicTags dynamicTags, Listener<Long> successListener);

        boolean isStudyCoordinatorVisible();

        /**
         * The resolved message is delivered through the listener; the listener is never called
         * when no task row exists for the id.
         */
        void setCompletionMessage(String msg, long id, Listener<String> listener);

        TaskDetails getTaskDetails(long id);
    }
}
