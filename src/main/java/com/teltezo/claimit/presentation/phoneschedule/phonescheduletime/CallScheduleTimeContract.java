/*
 * Declares the View, Presenter and Interactor roles of the call time-slot screen. The class and
 * its interfaces are package-private, so only code in this package can implement or reference
 * them.
 */
package com.teltezo.claimit.presentation.phoneschedule.phonescheduletime;

import android.app.Activity;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.response.AppointmentTimeSlot;
import com.teltezo.claimit.framework.persistance.db.CallItem;
import com.teltezo.claimit.presentation.common.contact.IBaseApIView;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;

import java.util.List;

class CallScheduleTimeContract {

    interface View extends IBaseApIView {
        void setSlots(List<AppointmentTimeSlot> list);

        void showError(String s);

        void showProgress();

        void hideProgress();

        void showConnectionError();

        void navigateToCalendarPhoneCall();
    }

    /**
     * The fragment calls getTimeSlots once it has read its arguments, and calls createPhoneCall
     * after the user confirms a slot.
     */
    interface Presenter extends IBasePresenter {
        void getTimeSlots(String date, List<CallItem> callList);
        void createPhoneCall(Activity activity, long id, int callNumber, String date, String metaCallId, int appointmentId);
    }

    interface Interactor extends IBaseInteractor {
        boolean isConnected();
        /**
         * Reports its outcome through listener instead of returning a value.
         */
        void scheduleCallAppointment(Activity activity, long id, int callNumber, String date, String metaCallId, int appointmentId, Listener<String> listener);
    }
}
