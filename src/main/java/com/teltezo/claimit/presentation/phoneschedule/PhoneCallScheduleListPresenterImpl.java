/*
 * Drives the phone call schedule list screen: it reads the screen's labels from a stored task,
 * loads the appointment list through the interactor and maps it into CallItem objects, and
 * forwards row taps to the view for navigation. Progress is shown before the asynchronous fetch
 * and hidden in both the success and the error callback, and every outcome, data or failure, is
 * reported back to the view.
 */
package com.teltezo.claimit.presentation.phoneschedule;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.R;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.CallItem;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneCallScheduleListPresenterImpl implements PhoneCallScheduleListContract.Presenter {

    private final PhoneCallScheduleListContract.View view;
    private final PhoneCallScheduleListContract.Interactor interactor;

    public PhoneCallScheduleListPresenterImpl(PhoneCallScheduleListContract.View view, PhoneCallScheduleListContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate(long taskId, Context context) {
        // The task's details are a JSON string; keys that are missing yield empty strings through
        // optString, and malformed JSON is only printed, so the view then receives no data.
        TaskTable taskTable = interactor.getTask(taskId);
        try {
            JSONObject jsonObject = new JSONObject(taskTable.getTaskDetails());
            // Each raw value, including the task title, goes through Utils.getStringKeyValue
            // before it reaches the view.
            String title = Utils.getStringKeyValue(context, taskTable.getTaskTitle());
            String emptyLabelTV = Utils.getStringKeyValue(context, jsonObject.optString("emptyCallLabelText"));
            String messageReschedule = Utils.getStringKeyValue(context, jsonObject.optString("rescheduleButtonTile"));

            view.setData(title, emptyLabelTV, messageReschedule);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchLog() {
        view.showProgress();
        interactor.getAppointment(new Listener<String>() {
            @Override
            public void onNext(String response) {
                super.onNext(response);
                view.hideProgress();
                if (response != null) {
                    try {
                        // The response is parsed with org.json first, so a body that is not a JSON
                        // array fails here and is reported through showError; the array is then
                        // turned back into text and mapped by Gson into a list of CallItem.
                        JSONArray jsonArray = new JSONArray(response);
                        // A TypeToken subclass is used so the List<CallItem> element type is still
                        // available to Gson at runtime despite generic type erasure.
                        Type listType = new TypeToken<List<CallItem>>() {
                        }.getType();
                        Gson gson = new GsonBuilder().serializeNulls().create();
                        List<CallItem> iosDeviceInfo = gson.fromJson(jsonArray.toString(), listType);

                        view.showLog(iosDeviceInfo);
                    } catch (JSONException | ParseException e) {
                        e.printStackTrace();
                        view.showError(e.getMessage());
                    }
                } else {
                    // A null response counts as a failure and is shown as the generic error
                    // resource string, passed through Utils.getStringKeyValue with the application
                    // context.
                    view.showError(Utils.getStringKeyValue(App.getAppContext(), App.getAppContext().getString(R.string.error_something_went_wrong)));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Progress is hidden on this path too, so the spinner does not stay up after a
                // failed request.
                super.onError(e);
                view.hideProgress();
                view.showError(e.getMessage());
            }
        });
    }

    @Override
    public void onCallDetails(int position, int scheduleCount) {
        // No logic is added here; position and scheduleCount pass unchanged to the view.
        view.navigateToCallScheduleDateFragment(position, scheduleCount);
    }
}
