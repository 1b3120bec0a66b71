/*
 * Loads one task row by id and pushes its title and its parsed details JSON to the view, all on
 * the calling thread.
 */
package com.teltezo.claimit.presentation.participatetrainingmodule;

import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainingMediaListPresenterImpl implements TrainingMediaListContract.Presenter {


    private final TrainingMediaListContract.View view;
    private final TrainingMediaListContract.Interactor interactor;

    public TrainingMediaListPresenterImpl(TrainingMediaListContract.View view, TrainingMediaListContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate(long id) {
        // blockingGet waits for the database query on the caller's thread, here the activity's
        // onCreate. If the details are not valid JSON, the title is still set but setData is never
        // called, so the list gets no adapter.
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
        view.setUpTitle(taskTable.getTaskTitle());

        JSONObject object = null;
        try {
            object = new JSONObject(taskTable.getTaskDetails());
            view.setData(object);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
