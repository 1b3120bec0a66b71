/*
 * Does the database and settings work behind the message screen: completing a task, inserting
 * dynamic tags, reading task details and resolving {{name}} placeholders in a completion message.
 * saveTask and saveDynamicTag wrap blocking database calls inside the map step of a one-item Rx
 * stream and report to the given Listener. No scheduler is set here, so the work runs on the
 * subscribing thread. getTaskDetails and setCompletionMessage block directly on the caller's
 * thread. Placeholder values come from the JSON variable data in ISettingsRepository when the task
 * details list dynamicFields, and from stored dynamic tags otherwise.
 */
package com.teltezo.claimit.presentation.displaymessage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisplayMessageInteractor extends BaseInteractor implements DisplayMessageContract.Interactor {
    private ISettingsRepository iSettingsRepository;

    @Inject
    public DisplayMessageInteractor(ILogger iLogger, IClaimITApi iClinicalDataSenseApi, SubscriptionBag subscriptionBag, ISettingsRepository iSettingsRepository) {
        super(iLogger, iClinicalDataSenseApi, subscriptionBag);
        this.iSettingsRepository = iSettingsRepository;
    }

    @Override
    public void saveTask(long id, DateTime dateTime, Listener<Boolean> successListener) {
        // The steps run in order: mark the task inactive, completed and stage-complete, write the
        // row, set the first-stage flag, then log the completion with the given dateTime, which
        // may be null. An exception thrown inside map goes to the listener's onError.
        Single.just(id)
                .map(aLong -> {
                    TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(aLong).blockingGet();
                    taskTable.setActive(false);
                    taskTable.setCompleted(true);
                    taskTable.setStageCompletion(true);
                    taskTable.update().blockingGet();
                    iSettingsRepository.setFirstStageTask(true);
                    DatabaseHelper.storeTaskCompletionLog(aLong, dateTime, iSettingsRepository);
                    return true;
                })
                .toObservable().subscribe(successListener);
    }

    @Override
    public void saveDynamicTag(DynamicTags dynamicTags, Listener<Long> successListener) {
        Observable.just(dynamicTags)
                .map(DynamicTags -> {
                    return DynamicTags.insert().blockingGet();
                }).subscribe(successListener);
    }

    @Override
    public boolean isStudyCoordinatorVisible() {
        // Returns true when the token has no chat settings at all; otherwise it returns the
        // token's study-coordinator flag.
        return iSettingsRepository.getToken().getChat() == null ||
                iSettingsRepository.getToken().getChat().isStudyCoordinator();
    }

    @Override
    public void setCompletionMessage(String msg, long id, Listener<String> listener) {
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
        if (taskTable != null) {
            setMessage(taskTable, listener,msg);
        }
    }

    @Override
    public TaskDetails getTaskDetails(long id) {
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
        // Task details are stored as a JSON string in the row and parsed with Gson on each call.
        return new Gson().fromJson(taskTable.getTaskDetails(), TaskDetails.class);
    }

    private void setMessage(TaskTable taskTable, Listener<String> listener,String msg) {
        try {
            String taskMessage;
            JSONObject object = new JSONObject(taskTable.getTaskDetails());
            // In this branch msg is used without key resolution, and only names listed in
            // dynamicFields that have a non-empty variable value are replaced. For example, fields
            // [{"name":"site"}] with variables {"site":"North"} turn "{{site}}" into "North".
            // Other placeholders stay as written.
            if (object.has("dynamicFields")) {
                JSONObject variableObj = new JSONObject(iSettingsRepository.getVariableData());
                JSONArray jsonArray = object.getJSONArray("dynamicFields");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String name = jsonObject.getString("name");
                    if (variableObj.has(name)) {
                        String value = variableObj.getString(name);
                        if (!TextUtils.isEmpty(value)) {
                            msg = msg.replace("{{" + name + "}}", value);
                        }
                    }
                }
                taskMessage = msg;
            } else {
                // The unresolved key is returned unless its resolved text contains "{{". In that
                // case the resolved text is filled from stored dynamic tags, one tag name per
                // pass, until no "{{" remains or no name is found.
                taskMessage = msg;
                if (Utils.getStringKeyValue(App.getAppContext(), msg).contains("{{")) {
                    msg = Utils.getStringKeyValue(App.getAppContext(), msg);
                    while (msg.contains("{{")) {
                        String tag = Utils.getDynamicVariableName(msg);
                        if (TextUtils.isEmpty(tag)) {
                            break;
                        }
                        DynamicTags dynamicTags = Utils.getDynamicTagValue(tag);
                        msg = msg.replace("{{" + tag + "}}", dynamicTags.getValue());
                    }
                    taskMessage = msg;
                }
            }
            listener.onNext(taskMessage);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError(e);
        }
    }
}
