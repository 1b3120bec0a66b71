package com.teltezo.claimit.presentation.phoneschedule.pickcallscheduledate;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.CallItem;
import com.teltezo.claimit.framework.persistance.db.CallSlotsModel;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * Groups the View, Interactor and Presenter contracts for the date-pick step.
 */
class CallScheduleDateContract {

    //Connects the view with the logic goes in it (view - presenter)
    interface View extends IBaseView {

        void hideProgress();

        void showError(String message);

        void showConnectionError();

        void calendarDates(List<Date> dates);

        void setPhoneData(List<CallSlotsModel> slots);

        void showProgress();

    }

    //Connects the presenter with the repository (presenter - interactor)
    interface Interactor extends IBaseInteractor {

        boolean isConnected();

        /**
         * The listener receives the raw response text. Parsing it is left to the caller.
         */
        void phoneScheduleData(int id, Listener<String> listener);
    }

    //Connects the view with the logic goes out of it (view - interactor)
    interface Presenter extends IBasePresenter {

        void PhoneScheduleCallDetails(int callId);

        /**
         * Throws ParseException when a slot date cannot be parsed into a calendar Date.
         */
        void PhoneScheduleSlots(List<CallSlotsModel> slots) throws ParseException;

        /**
         * selectedDate arrives in the LocalDate toString form, e.g. "2000-01-31", as set by the
         * fragment's day click.
         */
        List<CallItem> getSlotsForSelecetedDate(List<CallSlotsModel> dates, String selectedDate);
    }
}
