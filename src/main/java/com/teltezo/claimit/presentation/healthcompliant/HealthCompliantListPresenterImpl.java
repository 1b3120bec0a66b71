/*
 * Links the list screen's view to its interactor. onCreate loads the task synchronously and hands
 * the view its title plus the details parsed into a JSONObject. fetchLog and onDelete go through
 * the interactor with listeners that forward results or error messages to the view. The tap, edit
 * and remove actions do no work of their own and only pass the model back to the view.
 */
package com.teltezo.claimit.presentation.healthcompliant;

import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the health-compliant list. It reads the screen texts from the task details JSON and
 * loads and soft-deletes entries through the interactor.
 */
public class HealthCompliantListPresenterImpl implements HealthCompliantListContract.Presenter {

    private final HealthCompliantListContract.View view;
    private final HealthCompliantListContract.Interactor interactor;

    public HealthCompliantListPresenterImpl(HealthCompliantListContract.View view, HealthCompliantListContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate(long id) {
        TaskTable taskTable = interactor.getTask(id);
        try {
            // new JSONObject throws JSONException when the stored details are not valid JSON; the
            // view then gets only the parse message and no title or data.
            view.setData(taskTable.getTaskTitle(), new JSONObject(taskTable.getTaskDetails()));
        } catch (JSONException e) {
            view.showError(e.getMessage());
        }
    }

    @Override
    public void fetchLog(long id) {
        interactor.fetchLog(id, new Listener<List<HealthCompliantModel>>() {
            @Override
            public void onNext(List<HealthCompliantModel> models) {
                super.onNext(models);
                // The base listener's onNext runs first, then the view receives the whole list as
                // delivered.
                view.showLog(models);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(e.getMessage());
            }
        });
    }

    @Override
    public void onDelete(HealthCompliantModel model) {
        interactor.onRemoveHealthCompliant(model, new Listener<Boolean>() {
            @Override
            public void onNext(Boolean updated) {
                super.onNext(updated);
                // The list is updated with the model whatever Boolean arrives; only onError shows
                // a message.
                view.updateList(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(e.getMessage());
            }
        });
    }

    @Override
    public void onTapDetails(HealthCompliantModel model) {
        view.showDialog(model);
    }

    @Override
    public void onEdit(HealthCompliantModel model) {
        view.onEditHealthCompliant(model);
    }

    @Override
    public void onRemove(HealthCompliantModel model) {
        view.onHealthCompliantRemoved(model);
    }
}
