/*
 * Presenter for the call time screen. It turns stored call items into time slots for one date and
 * sends them to the view. It also books a call through the interactor: it checks connectivity
 * first, then maps the JSON reply either to navigation or to an error message. Progress is shown
 * before the request and hidden in both callback paths.
 */
package com.teltezo.claimit.presentation.phoneschedule.phonescheduletime;

import android.app.Activity;

import com.teltezo.claimit.domain.interactor.BasePresenter;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.response.AppointmentTimeSlot;
import com.teltezo.claimit.framework.persistance.db.CallItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CallScheduleTimePresenterImpl extends BasePresenter implements CallScheduleTimeContract.Presenter {

    private final CallScheduleTimeContract.View view;
    private final CallScheduleTimeContract.Interactor interactor;

    public CallScheduleTimePresenterImpl(CallScheduleTimeContract.View view, CallScheduleTimeContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void getTimeSlots(String date, List<CallItem> callSlotsModelList) {
        List<AppointmentTimeSlot> timeList = new ArrayList<>();
        if (!callSlotsModelList.isEmpty()) {
            for (CallItem item : callSlotsModelList) {
                if (item.getDate().equals(date)) {
                    AppointmentTimeSlot appointmentTimeSlot = new AppointmentTimeSlot();
                    appointmentTimeSlot.setStartTime(item.getStartTime());
                    appointmentTimeSlot.setEndTime(item.getEndTime());
                    appointmentTimeSlot.setMetaCallId(String.valueOf(item.getMetaCallId()));
                    timeList.add((appointmentTimeSlot));
                }
            }
        }
        view.setSlots(timeList);
    }

    @Override
    public void createPhoneCall(Activity activity, long taskID, int callNumber, String keyDate, String metaCallID, int appointmentId) {

        // When offline, the error is reported and the method returns before the progress indicator
        // is shown, so there is nothing to hide.
        if (!interactor.isConnected()) {
            view.showConnectionError();
            return;
        }
        view.showProgress();

        interactor.scheduleCallAppointment(activity, taskID, callNumber, keyDate, metaCallID, appointmentId, new Listener<String>() {

            @Override
            public void onNext(String response) {
                super.onNext(response);
                view.hideProgress();
                try {
                    // A true status navigates on. A false status shows the message of the first
                    // entry in errors, and an empty errors array shows nothing. A missing key or a
                    // malformed body lands in the catch and shows the exception message.
                    JSONObject Jobject = new JSONObject(response);
                    boolean status = Jobject.getBoolean("status");
                    if (status) {
                        view.navigateToCalendarPhoneCall();
                    } else {
                        JSONArray jsonArray = Jobject.getJSONArray("errors");
                        if (jsonArray.length() > 0) {
                            JSONObject mObject = jsonArray.getJSONObject(0);
                            view.showError(mObject.getString("message"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showError(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                // handelError is inherited from BasePresenter and receives the view to report on.
                handelError(e, view);
            }
        });
    }
}
