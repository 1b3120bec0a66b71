/*
 * Fills and saves the add/edit form. onCreate reads the parent task and deserialises its details
 * JSON with Gson to get the form text and validation message, and onEdit prefills the form from a
 * stored entry. onSubmit and onUpdate hand the entry to the interactor and differ only in whether
 * it is inserted or updated. Both use a listener that either returns to the list or shows an
 * error.
 */
package com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant;

import com.google.gson.Gson;
import com.teltezo.claimit.R;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

/**
 * Presenter for adding or editing one health complaint of a task.
 */
public class HealthCompliantAddPresenterImpl implements HealthCompliantAddContract.Presenter {

    private final HealthCompliantAddContract.View view;
    private final HealthCompliantAddContract.Interactor interactor;

    public HealthCompliantAddPresenterImpl(HealthCompliantAddContract.View view, HealthCompliantAddContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate(long mID) {
        TaskTable taskTable = interactor.getTask(mID);
        TaskDetails taskDetails = new Gson().fromJson(taskTable.getTaskDetails(), TaskDetails.class);
        view.setupData(taskTable.getTaskTitle(), taskDetails.getCompliantContent(), taskDetails.getValidationMessage());
    }

    @Override
    public void onEdit(long identifier) {
        HealthCompliantModel model = interactor.getHealthCompliant(identifier);
        // A missing entry leaves the form as it is and shows no message.
        if (model != null) {
            view.setHealthCompliantData(model);
        }
    }

    @Override
    public void onSubmit(long mID, HealthCompliantModel model) {
        // true asks the interactor to insert the entry as new; onUpdate passes false so the stored
        // row is updated instead.
        interactor.saveHealthCompliant(mID, model, true, saveListener());
    }

    @Override
    public void onUpdate(long mID, HealthCompliantModel model) {
        interactor.saveHealthCompliant(mID, model, false, saveListener());
    }

    /**
     * Builds a new listener on each call, so a submit and an update never share one.
     */
    private Listener<Boolean> saveListener() {
        return new Listener<Boolean>() {
            @Override
            public void onNext(Boolean saved) {
                super.onNext(saved);
                // Boolean.TRUE.equals treats both false and null as a failed save.
                if (Boolean.TRUE.equals(saved)) {
                    view.navigateToHealthCompliantList();
                } else {
                    // The fallback text comes from a string resource passed through
                    // Utils.getStringKeyValue with the application context, not the activity.
                    view.showError(Utils.getStringKeyValue(App.getAppContext(), App.getAppContext().getString(R.string.error_something_went_wrong_try_again)));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(e.getMessage());
            }
        };
    }
}
