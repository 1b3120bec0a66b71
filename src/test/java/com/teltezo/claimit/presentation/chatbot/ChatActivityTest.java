/*
 * Tests the chat screen reached from the drawer and from a message task, with StudyServerRule as
 * the backend. Each ChatActivity is built from the intent awaitStarted takes from the launching
 * screen, so the screen under test is the one the app asked for. Message counts are polled because
 * loading, sending and deleting finish asynchronously. keepHelpDesks rewrites the stored config
 * between steps so the same message screen is checked with and without the study team's desk.
 */
package com.teltezo.claimit.presentation.chatbot;

import static com.teltezo.claimit.presentation.ScreenSteps.awaitStarted;
import static com.teltezo.claimit.presentation.ScreenSteps.click;
import static com.teltezo.claimit.presentation.ScreenSteps.clickDrawerItem;
import static com.teltezo.claimit.presentation.ScreenSteps.mainScreen;
import static com.teltezo.claimit.presentation.ScreenSteps.type;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivityTest.messageBundle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.db.ConfigModel;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivity;
import com.teltezo.claimit.presentation.main.MainActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Chat with the IT help desk: the conversation loads, a message is sent and deleted again;
 * a task opens the study team's chat with a text to start from.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule();

    @Test
    public void messagesLoadSendAndDelete() {
        MainActivity main = mainScreen();
        clickDrawerItem(main, R.string.drawer_it_help);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, awaitStarted(main)).setup().get();
        RecyclerView messages = activity.findViewById(R.id.rvMessages);
        // The seeded conversation loads with a single message.
        waitUntil(() -> messages.getAdapter().getItemCount() == 1);
        assertEquals("Chat with IT support", activity.getTitle().toString());

        type(activity, R.id.etMessage, "The app does not open my questionnaire.");
        click(activity, R.id.btnSend);
        waitUntil(() -> messages.getAdapter().getItemCount() == 2);
        // Sending clears the input field.
        assertEquals("", ((TextView) activity.findViewById(R.id.etMessage)).getText().toString());

        // Measure and lay out the list by hand so its rows are bound; without a layout
        // findViewHolderForAdapterPosition returns null.
        messages.measure(0, 0);
        messages.layout(0, 0, 800, 2000);
        // Position 1 is the message just sent, which offers a visible delete control.
        TextView delete = messages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvDelete);
        assertEquals(android.view.View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitUntil(() -> messages.getAdapter().getItemCount() == 1);
    }

    /**
     * A message task that asks for the study team hands its text to that desk's chat, found by its
     * id in the stored list, and the text stays once the messages load. With no such desk stored
     * no chat opens.
     */
    @Test
    public void taskHandsItsTextToTheStudyTeamsChat() throws Exception {
        // Signs in here because this test does not start from mainScreen.
        server.signIn();
        // Task 101's details turn on the chat and give the text to prefill.
        TaskTable task = server.storeServerTask(101, details -> {
            details.addProperty("showChat", true);
            details.addProperty("chatText", "I read the message and have a question:");
        });
        // Keeps two desks; the title asserted below shows the study team's desk is one of them.
        keepHelpDesks(2, 3);
        DisplayMessageActivity message = Robolectric.buildActivity(DisplayMessageActivity.class,
                DisplayMessageActivity.getCallingIntent(RuntimeEnvironment.getApplication(), messageBundle(task))).setup().get();
        click(message, R.id.btnOk);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, awaitStarted(message)).setup().get();
        assertEquals("Chat with the study team", activity.getTitle().toString());
        RecyclerView messages = activity.findViewById(R.id.rvMessages);
        // The prefill must survive the message list loading, so the field is read only after the
        // load.
        waitUntil(() -> messages.getAdapter().getItemCount() == 1);
        assertEquals("I read the message and have a question:", ((TextView) activity.findViewById(R.id.etMessage)).getText().toString());

        // With only desk 1 left the study team's desk is no longer stored, so tapping help must
        // start nothing.
        keepHelpDesks(1);
        click(message, R.id.linearHelp);
        assertNull(shadowOf(message).getNextStartedActivity());
    }

    /** Keeps only the help desks with these ids in the stored list. */
    private static void keepHelpDesks(Integer... ids) {
        ConfigModel config = DatabaseHelper.getConfigModel().blockingGet();
        JsonArray kept = new JsonArray();
        // The help field holds a JSON array of desk objects with an integer helpDeskID; for ids
        // (2, 3) over desks 1, 2, 3 this keeps 2 and 3.
        for (JsonElement desk : JsonParser.parseString(config.getHelp()).getAsJsonArray()) {
            // Matching works because ids is an Integer array, so the boxed getAsInt value compares
            // by Integer.equals.
            if (Arrays.asList(ids).contains(desk.getAsJsonObject().get("helpDeskID").getAsInt())) kept.add(desk);
        }
        config.setHelp(kept.toString());
        // blockingGet waits for the update, so the next screen reads the filtered list.
        config.update().blockingGet();
    }
}
