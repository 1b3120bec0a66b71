/*
 * Follows the main screen's toolbar help action to HelpBottomSheetDialog, then to a HelpActivity
 * for one help desk, and on to its chat. Each screen is built from the intent the previous one
 * started, so the test checks what those intents carry. The expected texts and help desk id 2 come
 * from the StudyServerRule's data.
 */
package com.teltezo.claimit.presentation.help;

import static com.teltezo.claimit.presentation.ScreenSteps.awaitStarted;
import static com.teltezo.claimit.presentation.ScreenSteps.click;
import static com.teltezo.claimit.presentation.ScreenSteps.idle;
import static com.teltezo.claimit.presentation.ScreenSteps.mainScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.chatbot.ChatActivity;
import com.teltezo.claimit.presentation.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The toolbar's help lists the help desks shown in the help menu; one entry shows its
 * questions and answers and leads to its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule();

    @Test
    public void helpMenuOpensHelpDeskEntry() {
        MainActivity main = mainScreen();
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_help, 0);
        // The sheet fragment is added asynchronously, so the looper is idled before the sheet is
        // looked up by its canonical class name tag.
        idle();
        HelpBottomSheetDialog sheet = (HelpBottomSheetDialog) main.getSupportFragmentManager()
                .findFragmentByTag(HelpBottomSheetDialog.class.getCanonicalName());
        LinearLayout items = sheet.getView().findViewById(R.id.llHelpItems);
        // The site staff entry is hidden from the help menu.
        assertEquals(2, items.getChildCount());
        // Child 1 is the second visible entry, since the site staff entry is not listed.
        assertEquals("Study team", ((Button) items.getChildAt(1)).getText().toString());
        items.getChildAt(1).performClick();
        Intent entry = awaitStarted(main);
        assertEquals(HelpActivity.class.getName(), entry.getComponent().getClassName());

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, entry).setup().get();
        // The help screen's title differs from the button label that opened it.
        assertEquals("Study coordinator", help.getTitle().toString());
        assertTrue(((TextView) help.findViewById(R.id.tvFaq)).getText().toString().contains("Questions about the study"));
        assertEquals("Call the study team", ((Button) help.findViewById(R.id.btnCall)).getText().toString());
        // isShown requires the button and all its parents to be visible, so the call option is
        // expected to be on for this desk.
        assertTrue(help.findViewById(R.id.btnCall).isShown());
        click(help, R.id.btnChat);
        Intent chat = awaitStarted(help);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat receives the help desk as a parcelable under the "bundle" key, and id 2 ties it
        // to the entry that was tapped.
        assertEquals(2, ((HelpDeskModel) chat.getParcelableExtra("bundle")).getHelpDeskID());
    }
}
