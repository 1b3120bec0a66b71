/*
 * Drives the call-scheduling date screen. PhoneScheduleCallDetails checks connectivity, shows
 * progress and parses the returned JSON array into CallSlotsModel objects for view.setPhoneData.
 * PhoneScheduleSlots turns that list's dates into calendar dates, and getSlotsForSelecetedDate
 * returns the time slots for a picked date. Progress is hidden on success, on a parse failure and
 * on error, but a missing connection returns before progress is shown.
 */
package com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.CallItem;
import com.teltezo.claimit.framework.persistance.db.CallSlotsModel;
import com.teltezo.claimit.presentation.App;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

class CallScheduleDatePresenterImpl implements CallScheduleDateContract.Presenter {

    private final CallScheduleDateContract.View view;
    private final CallScheduleDateContract.Interactor interactor;

    public CallScheduleDatePresenterImpl(CallScheduleDateContract.View view, CallScheduleDateContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void PhoneScheduleSlots(List<CallSlotsModel> callSlots) throws ParseException {

        List<Date> eventDates = new ArrayList<>();
        // Every slot date must match yyyy-MM-dd; the first one that does not throws ParseException
        // out of this method, and view.calendarDates is then not called. An empty list gives the
        // view an empty date list.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", App.getCurrentLocale());

        if (!callSlots.isEmpty()) {
            for (CallSlotsModel callSlot : callSlots) {
                eventDates.add(format.parse(callSlot.getDate()));
            }
        }

        view.calendarDates(eventDates);
    }

    @Override
    public void PhoneScheduleCallDetails(int claimId) {
        if (!interactor.isConnected()) {
            view.showConnectionError();
            return;
        }

        view.showProgress();

        interactor.phoneScheduleData(claimId, new Listener<String>() {
            @Override
            public void onNext(String response) {
                super.onNext(response);
                try {

                    JSONArray data = new JSONArray(response);

                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds CallSlotsModel objects rather than untyped maps.
                    Type listType = new TypeToken<List<CallSlotsModel>>() {}.getType();

                    Gson gson = new GsonBuilder()
                            .serializeNulls()
                            .create();

                    List<CallSlotsModel> callSlots = gson.fromJson(data.toString(), listType);

                    view.setPhoneData(callSlots);

                    view.hideProgress();

                } catch (Exception exception) {
                    exception.printStackTrace();
                    view.hideProgress();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                Log.e("CallScheduleDatePresenter", Log.getStackTraceString(throwable));
                view.hideProgress();
            }
        });
    }

    @Override
    public List<CallItem> getSlotsForSelecetedDate(List<CallSlotsModel> callSlots,String selectedDate) {

        Observable<CallSlotsModel> observable = Observable.fromIterable(callSlots);
        // The caller must pass a date string exactly as stored, since matching is plain string
        // equality with no parsing, and only the first matching entry's time slots are returned.
        // blockingGet returns at once because fromIterable over a list emits on the calling
        // thread.
        Observable<CallSlotsModel> timeSlots = observable.filter(slots -> slots.getDate().equals(selectedDate));
        List<CallSlotsModel> timeSlotsList = timeSlots.toList().blockingGet();

        return timeSlotsList.get(0).getTimeSlots();
    }
}
