package com.teltezo.claimit.presentation.chatbot;

import static com.teltezo.claimit.presentation.ScreenSteps.awaitStarted;
import static com.teltezo.claimit.presentation.ScreenSteps.click;
import static com.teltezo.claimit.presentation.ScreenSteps.clickDrawerItem;
import static com.teltezo.claimit.presentation.ScreenSteps.mainScreen;
import static com.teltezo.claimit.presentation.ScreenSteps.type;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J13: chat with the IT help desk: the conversation loads, a message is sent and deleted again.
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
        waitUntil(() -> messages.getAdapter().getItemCount() == 1);
        assertEquals("Chat with IT support", activity.getTitle().toString());

        type(activity, R.id.etMessage, "The app does not open my questionnaire.");
        click(activity, R.id.btnSend);
        waitUntil(() -> messages.getAdapter().getItemCount() == 2);
        assertEquals("", ((TextView) activity.findViewById(R.id.etMessage)).getText().toString());

        messages.measure(0, 0);
        messages.layout(0, 0, 800, 2000);
        TextView delete = messages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvDelete);
        assertEquals(android.view.View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitUntil(() -> messages.getAdapter().getItemCount() == 1);
    }
}
