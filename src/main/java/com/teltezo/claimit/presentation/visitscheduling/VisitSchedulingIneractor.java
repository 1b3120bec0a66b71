/*
 * Reads and writes task rows through DatabaseHelper, waiting for each reactive result with
 * blockingGet, so the calling thread is held until the database answers. saveTask turns each
 * chosen slot into a JSON object under the key "selectedSlot", stores the array as the task's
 * answers, marks the task completed and inactive with the given date, and then reports the update
 * result through the listener. getTaskDetails parses the details JSON kept on the same row with
 * Gson.
 */
package com.teltezo.claimit.presentation.visitscheduling;

import com.google.gson.Gson;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.Timeslot;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitSchedulingIneractor extends BaseInteractor implements VisitSchedulingContract.Interactor {
    @Inject
    protected VisitSchedulingIneractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag) {
        super(logger, claimITApi, subscriptionBag);
    }

    @Override
    public TaskTable getTaskFromTaskTable(long id) {
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
    }

    @Override
    public TaskDetails getTaskDetails(long primaryId) {
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(primaryId).blockingGet();
        // The details are kept as a JSON string on the row and mapped onto TaskDetails.
        return new Gson().fromJson(taskTable.getTaskDetails(), TaskDetails.class);
    }

    @Override
    public void saveTask(long taskId, DateTime dateTime, List<Timeslot> selectedSlots, Listener<Boolean> listener) {
        TaskTable taskTable = getTaskFromTaskTable(taskId);
        JSONArray answers = new JSONArray();
        // Example: slots A and B become [{"selectedSlot":A},{"selectedSlot":B}], and an empty list
        // is stored as "[]".
        for (Timeslot timeslot : selectedSlots) {
            JSONObject ansObject = new JSONObject();
            try {
                ansObject.put("selectedSlot", timeslot.getSelectedDateTime());
                answers.put(ansObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        taskTable.setAnswers(answers.toString());
        taskTable.setCompleted(true);
        taskTable.setActive(false);
        taskTable.setCompletedDate(dateTime);
        // Reports with onNext(true) or onError; the listener receives no completion call.
        Boolean success = taskTable.update().blockingGet();
        if(success)
            listener.onNext(true);
        else
            listener.onError(new Throwable("Something went wrong! couldn't able to save the data."));
    }
}
