/*
 * Checks which wording the phone-call list shows once sign-in has fetched the texts. activate
 * signs in, then the test polls until a known key no longer comes back as its own TXT_ name, which
 * shows the texts have landed. Only then is the test server given the token and task 111 and the
 * list screen built, so every row is bound with the fetched texts.
 */
package com.teltezo.claimit.presentation.common.utils;

import static com.teltezo.claimit.presentation.ScreenSteps.activate;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static com.teltezo.claimit.presentation.StudyServerRule.settings;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.phoneschedule.PhoneCallScheduleListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The texts the string service gives at sign-in are chosen by Utils: the site's wording in the
 * participant's language first, then the participant's language, then the default.
 */
@RunWith(RobolectricTestRunner.class)
public class TextChoiceTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule();

    /**
     * Reads one row's text; the list must be laid out first or the view holder is null.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void callsListShowsSiteWordingParticipantsLanguageAndDefault() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        activate();
        // The texts arrive on the string service's own thread.
        waitUntil(() -> !Utils.getStringKeyValue(app, "TXT_TASK_APPOINTMENT_PENDING").startsWith("TXT_"));
        // This test signs in through the screen rather than through the rule, so the rule is
        // handed the token that sign-in stored.
        server.accessToken = settings().getToken().getAccessToken();
        server.storeServerTask(111);
        PhoneCallScheduleListActivity activity = Robolectric.buildActivity(PhoneCallScheduleListActivity.class,
                PhoneCallScheduleListActivity.getCallingIntent(app, 111, null)).setup().get();
        RecyclerView calls = activity.findViewById(R.id.recyclerView);
        // Task 111 holds three calls.
        waitUntil(() -> calls.getAdapter().getItemCount() == 3);
        // An exact 1000 width and unspecified height, then a layout, bind the rows that text
        // reads.
        calls.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        calls.layout(0, 0, 1000, 2000);

        // Row 0 shows the site's wording and the participant's Spanish; row 1 falls back to the
        // default English status.
        assertEquals("Realizada en City Clinic", text(calls, 0, R.id.callStatusLabel));
        assertEquals("Llamada 1 - Día 3", text(calls, 0, R.id.tvCallNoDay));
        assertEquals("Pending", text(calls, 1, R.id.callStatusLabel));
    }
}
