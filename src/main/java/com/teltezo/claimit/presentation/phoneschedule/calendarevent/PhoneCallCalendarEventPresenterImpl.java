/*
 * Writes a 15-minute event into the device calendar through the calendar ContentProvider and
 * reports the outcome to the view. addCalendarEvent builds the event fields first and inserts only
 * when WRITE_CALENDAR is granted. A non-null insert URI means success and null means failure. A
 * missing permission produces a localized prompt instead.
 */
package com.teltezo.claimit.presentation.phoneschedule.calendarevent;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.TimeZone;

import org.joda.time.DateTime;

public class PhoneCallCalendarEventPresenterImpl implements PhoneCallCalendarEventContract.Presenter {

    private final PhoneCallCalendarEventContract.View view;
    private final PhoneCallCalendarEventContract.Interactor interactor;

    public PhoneCallCalendarEventPresenterImpl(PhoneCallCalendarEventContract.View view,
                                               PhoneCallCalendarEventContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void addCalendarEvent(FragmentActivity activity, long id, DateTime dateTime, String calendarId, String title) {
        // An empty or null calendarId leaves the calendar id at 0. Any other value must parse as a
        // long, or Long.parseLong throws NumberFormatException.
        long calID = 0;
        if (!TextUtils.isEmpty(calendarId)) {
            calID = Long.parseLong(calendarId);
        }

        long startMillis = dateTime.getMillis();
        // Example: a start of 10:00 gives an end of 10:15 in the same zone.
        long endMillis = dateTime.plusMinutes(15).getMillis();
        ContentResolver cr = activity.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.DTSTART, startMillis);
        values.put(CalendarContract.Events.DTEND, endMillis);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.CALENDAR_ID, calID);
        // The calendar provider requires a time zone for timed events; the device default is used.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

        // The check runs at insert time, so a permission revoked after the screen opened leads to
        // the error branch rather than a SecurityException from the insert.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
            if(uri != null) {
                view.calendarEntryAdded();
            } else {
                view.calendarEntryAddedError();
            }
        } else {
            view.showError(Utils.getStringKeyValue(App.getAppContext(), App.getAppContext().getString(R.string.call_ask_permission)));
        }
    }
}
