/*
 * Defines the three roles of the call schedule screen. Interactor gives the presenter the
 * connection state, a stored task and the appointment data. Presenter is driven by the activity's
 * lifecycle and row clicks. View lists what the presenter can call back on the screen.
 */
package com.teltezo.claimit.presentation.phoneschedule;

import android.content.Context;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.CallItem;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.text.ParseException;
import java.util.List;

import org.json.JSONException;

public interface PhoneCallScheduleListContract {
    interface Interactor extends IBaseInteractor {
        boolean isConnected();

        TaskTable getTask(long id);

        /**
         * Returns nothing directly; the appointment data reaches the listener asynchronously.
         */
        void getAppointment(Listener<String> broker);
    }

    interface Presenter extends IBasePresenter {
        void onCreate(long taskID, Context context);

        /**
         * Called from a row's reschedule button with the parsed call number and the item id.
         */
        void onCallDetails(int callNo, int appointmentId);

        void fetchLog();
    }

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showError(String error);

        void navigateToCallScheduleDateFragment(int callNo, int appointmentId);

        void handleFragmentVisibility(boolean state);

        void showConnectionError();

        /**
         * Declared to throw JSONException and ParseException, so any caller has to handle them.
         */
        void showLog(List<CallItem> responseList) throws JSONException, ParseException;

        void setData(String title,String description,String rescheduleButtonTitle);

    }
}
