/*
 * Presenter between a message screen's view and its interactor. A button click saves the task with
 * a timestamp through the interactor's asynchronous Listener callback. After that the view
 * navigates either to chat or to the main screen, and failures reach the view as error text. Popup
 * data arrives as a JSON string and is parsed with Gson before going to the view. Task details and
 * the study-coordinator flag are read straight from the interactor.
 */
package com.teltezo.claimit.presentation.displaymessage;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.stagetask.PopupModel;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class DisplayMessagePresenterImpl implements DisplayMessageContract.Presenter {
    private final DisplayMessageContract.View view;
    private final DisplayMessageContract.Interactor interactor;

    public DisplayMessagePresenterImpl(DisplayMessageContract.View view, DisplayMessageContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }


    @Override
    public void onButtonClick(long taskID, DateTime dateTime, boolean needChatScreen) {


        // Navigation waits until the save reports through onNext. The Boolean itself is not
        // checked, so a false result still navigates. On error the screen stays put and shows the
        // message.
        interactor.saveTask(taskID, dateTime, new Listener<Boolean>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("DisplayMessagePresenter", Log.getStackTraceString(e));
                view.showError(e.getMessage());
            }

            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                if (needChatScreen) {
                    view.navigateToChatScreen();
                } else {
                    view.navigateToMain();
                }
            }
        });

    }

    @Override
    public void showPopups(String jsonPopup) {

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // PopupModel objects rather than generic maps. A null JSON string makes Gson return null,
        // which is passed to the view unchanged.
        Type type = new TypeToken<ArrayList<PopupModel>>() {
        }.getType();
        List<PopupModel> popupModel = new Gson().fromJson(jsonPopup, type);
        view.showPopups(popupModel);
    }

    @Override
    public boolean isStudyCoordinator() {
        return interactor.isStudyCoordinatorVisible();
    }

    @Override
    public void onSaveDynamicTag(DynamicTags dynamicTags) {

        // Both callbacks only defer to the base Listener, so the saved id and any error never
        // reach the view.
        interactor.saveDynamicTag(dynamicTags, new Listener<Long>() {

            @Override
            public void onNext(Long aLong) {
                super.onNext(aLong);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public TaskDetails getTaskDetails(long id) {

        return interactor.getTaskDetails(id);

    }

    @Override
    public void checkCompletionMessage(String msg, long Id) {
        // The interactor supplies the final string asynchronously, and the view gets that result
        // rather than msg itself.
        interactor.setCompletionMessage(msg, Id, new Listener<String>() {

            @Override
            public void onNext(String completionMsg) {
                super.onNext(completionMsg);

                view.setCompletionMessage(completionMsg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(e.getMessage());
            }
        });
    }

}
