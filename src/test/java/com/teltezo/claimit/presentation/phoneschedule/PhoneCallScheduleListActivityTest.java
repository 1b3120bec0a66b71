/*
 * Exercises the phone-call schedule for task 111: the list of three calls, rescheduling call 2
 * through the calendar and time-slot fragments, and adding the booked call to the device calendar.
 * Setup opens the list and waits for its three calls. pickFirstFreeSlot walks the reschedule flow
 * up to a chosen slot, and confirmSave submits it. serverCall reads the server's record of a call
 * to check the change. The calendar test registers CalendarProvider, a content provider whose
 * static event list collects what the app inserts. The last test moves call 3 into the same slot
 * on the server before saving, so the app must show the server's refusal.
 */
package com.teltezo.claimit.presentation.phoneschedule;

import static com.teltezo.claimit.presentation.ScreenSteps.snackbar;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.phoneschedule.calendarevent.PhoneCallCalendarEventFragment;
import com.teltezo.claimit.presentation.phoneschedule.phonescheduletime.CallScheduleTimeFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The scheduled calls of task 111, rescheduling call 2 to another day and time, and
 * adding the booked call to the device calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneCallScheduleListActivityTest {
    /**
     * Signed in, because the calls and the free slots are fetched with the participant's token.
     */
    @Rule
    public final StudyServerRule server = new StudyServerRule().signedIn();
    private PhoneCallScheduleListActivity activity;
    private RecyclerView calls;

    @Before
    public void setUp() throws Exception {
        server.storeServerTask(111, null);
        activity = Robolectric.buildActivity(PhoneCallScheduleListActivity.class, PhoneCallScheduleListActivity
                .getCallingIntent(RuntimeEnvironment.getApplication(), 111, null)).setup().get();
        calls = activity.findViewById(R.id.recyclerView);
        // The calls load asynchronously, and the flows below index into all three rows.
        waitUntil(() -> calls.getAdapter().getItemCount() == 3);
    }

    /**
     * Runs the main looper 100 ms ahead, so posted fragment transactions and dialog work finish.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The list screen swaps its fragments in R.id.container, so this is the fragment currently on
     * screen.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Reschedule on call 2, then the first day with free slots, then its first slot.
     */
    private void pickFirstFreeSlot() throws Exception {
        // Adapter position 1 is the second row, the call these tests reschedule.
        calls.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.reScheduleBtn).performClick();
        idle();
        CompactCalendarView calendar = shown().requireView().findViewById(R.id.calendarView);
        // Filled inside the lambda and cleared each round, so repeated polls never pile up
        // duplicate days.
        List<Event> days = new ArrayList<>();
        waitUntil(() -> {
            days.clear();
            // Free days may fall in this month or the next, so the events of both months are
            // gathered.
            days.addAll(calendar.getEventsForMonth(new Date()));
            days.addAll(calendar.getEventsForMonth(new DateTime().plusMonths(1).toDate()));
            return !days.isEmpty();
        });
        // A tap on a marked day of the calendar.
        Field controllerField = CompactCalendarView.class.getDeclaredField("compactCalendarController");
        // The controller and its listener are private, so reflection reaches the listener, which
        // is then called with the first marked day's date.
        controllerField.setAccessible(true);
        Object controller = controllerField.get(calendar);
        Field listenerField = controller.getClass().getDeclaredField("listener");
        listenerField.setAccessible(true);
        ((CompactCalendarView.CompactCalendarViewListener) listenerField.get(controller))
                .onDayClick(new Date(days.get(0).getTimeInMillis()));
        View next = shown().requireView().findViewById(R.id.btnNext);
        // Next appears only once a day with free slots is selected.
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        idle();

        assertTrue(shown() instanceof CallScheduleTimeFragment);
        RecyclerView slots = shown().requireView().findViewById(R.id.recyclerView);
        // The slots are fetched for the chosen day, so the wait lasts until the adapter exists and
        // holds at least one slot.
        waitUntil(() -> slots.getAdapter() != null && slots.getAdapter().getItemCount() > 0);
        slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTimeSlot).performClick();
        idle();
    }

    private JsonObject serverCall(int id) throws Exception {
        // Fetches all of the participant's appointments and picks the one with the given id. A
        // missing id fails with an AssertionError rather than returning null.
        JsonObject reply = server.post("getCallAppointmentDetails", "{\"access_token\":\"" + server.accessToken + "\"}");
        for (JsonElement call : reply.getAsJsonArray("data")) {
            if (call.getAsJsonObject().get("id").getAsInt() == id) return call.getAsJsonObject();
        }
        throw new AssertionError("no call " + id);
    }

    private void confirmSave() {
        // Next on the time fragment asks for confirmation, and the positive button of that dialog
        // sends the reschedule.
        shown().requireView().findViewById(R.id.btnNext).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void rescheduledCallIsShownInTheRefreshedList() throws Exception {
        // Kept so the test can show that the saved reschedule changed the server's date for call
        // 2.
        String before = serverCall(2).get("date").getAsString();
        pickFirstFreeSlot();
        confirmSave();

        // Asked whether to add the call to the calendar: not now.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).getText()
                .toString().equals(activity.getString(R.string.cancel)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        // The server must now hold a different date for call 2.
        assertFalse(before.equals(serverCall(2).get("date").getAsString()));
        assertEquals(View.VISIBLE, calls.getVisibility());
        waitUntil(() -> {
            // Measuring and laying the list out by hand gives it view holders, so position 1 can
            // be looked up while the list refreshes.
            calls.measure(0, 0);
            calls.layout(0, 0, 1000, 2000);
            TextView date = calls.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvCallRescheduleTimeRange);
            return date.getVisibility() == View.VISIBLE;
        });
    }

    /**
     * The device's calendar: one calendar owned by each account, and the events added to it.
     */
    public static class CalendarProvider extends ContentProvider {
        /**
         * Static so the test can read what the app inserted; it lives across tests, hence the
         * clear before use.
         */
        static final List<ContentValues> EVENTS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The row's values line up with the requested projection position by position:
            // calendar id 7, the first selection argument as both account and owner, a display
            // name and owner access.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{7L, selectionArgs[0], "Calendar", selectionArgs[0], CalendarContract.Calendars.CAL_ACCESS_OWNER});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            EVENTS.add(values);
            // The returned id is the number of events so far, 1 for the first insert.
            return ContentUris.withAppendedId(uri, EVENTS.size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void bookedCallIsAddedToTheChosenCalendar() throws Exception {
        // Registers the provider under the calendar authority, so the app's calendar queries and
        // inserts reach it.
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        CalendarProvider.EVENTS.clear();
        pickFirstFreeSlot();
        confirmSave();
        // This time the prompt is accepted; its positive button reads as the app's phone_event_add
        // string.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText()
                .toString().equals(activity.getString(R.string.phone_event_add)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shown() instanceof PhoneCallCalendarEventFragment);

        // The account is picked in the system's account chooser.
        shown().requireView().findViewById(R.id.tvAccountName).performClick();
        idle();
        // Picking the account opens the system chooser for a result, and its intent is taken so a
        // reply can be sent back.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Returns the participant's address as the chosen account, which becomes the first
        // selection argument of the provider's query.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "alex.morgan@example.org"));
        idle();
        ((EditText) shown().requireView().findViewById(R.id.etEventTitle)).setText("Study call");
        shown().requireView().findViewById(R.id.btnAddEvent).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The insert may happen off the main thread, so the list is polled until an event arrives.
        waitUntil(() -> !CalendarProvider.EVENTS.isEmpty());

        assertEquals("Study call", CalendarProvider.EVENTS.get(0).getAsString(CalendarContract.Events.TITLE));
        // 7 is the calendar id the provider's query returned for the chosen account.
        assertEquals(7L, (long) CalendarProvider.EVENTS.get(0).getAsLong(CalendarContract.Events.CALENDAR_ID));
        // The final dialog must show the app's submit_phone_event message, confirming the event
        // was added.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                .equals(activity.getString(R.string.submit_phone_event)));
    }

    @Test
    public void slotTakenMeanwhileShowsTheServerError() throws Exception {
        // The local flow stops on a chosen slot, with nothing saved yet.
        pickFirstFreeSlot();
        // Call 3 is moved to the same slot first.
        JsonObject day = server.post("getAvailableCallAppointment", "{\"access_token\":\"" + server.accessToken
                + "\",\"callNo\":\"3\"}").getAsJsonArray("data").get(0).getAsJsonObject();
        // The first free day's first slot, the same one pickFirstFreeSlot chose, so call 3 takes
        // the slot call 2 is about to ask for.
        JsonObject slot = day.getAsJsonArray("timeSlots").get(0).getAsJsonObject();
        server.post("rescheduleCurrentCallByParticipant", "{\"access_token\":\"" + server.accessToken + "\",\"date\":\""
                + day.get("date").getAsString() + "\",\"call_no\":\"3\",\"appointment_id\":3,\"meta_call_id\":"
                + slot.get("meta_call_id").getAsInt() + ",\"reason\":\"\"}");

        // Submitting now sends the taken slot, which the server refuses.
        confirmSave();
        waitUntil(() -> "The chosen time is no longer available.".equals(snackbar(activity)));
        // The refusal leaves the participant on the time fragment to choose another slot.
        assertTrue(shown() instanceof CallScheduleTimeFragment);
    }
}
