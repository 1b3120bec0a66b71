/*
 * Declares the calendar-event screen's three roles. The view reports errors and whether adding the
 * calendar entry worked. The presenter takes the event's task id, start time, calendar id and
 * title from the screen and may throw ParseException. The interactor adds nothing beyond
 * IBaseInteractor.
 */
package com.teltezo.claimit.presentation.phoneschedule.calendarevent;

import androidx.fragment.app.FragmentActivity;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.text.ParseException;

import org.joda.time.DateTime;

public interface PhoneCallCalendarEventContract {
    interface View extends IBaseView {

        void showError(String message);

        void calendarEntryAddedError();

        void calendarEntryAdded();

    }

    interface Presenter extends IBasePresenter {

        void addCalendarEvent(FragmentActivity activity, long taskId, DateTime dateTime, String calenderId, String title) throws ParseException;
    }

    interface Interactor extends IBaseInteractor {

    }
}
