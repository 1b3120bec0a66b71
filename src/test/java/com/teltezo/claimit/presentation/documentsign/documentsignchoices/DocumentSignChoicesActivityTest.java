/*
 * Starts DocumentSignChoicesActivity with the checklist from task 102's server details, after
 * setting checkListDetail.selectionType to "multiple", "all" or "single". A row is ticked by
 * clicking its view, and the list is then measured and laid out again so its view holders show the
 * new state before they are read. The tests check the answer JSON passed to ConsentSignActivity,
 * the refusal when nothing is ticked, the Confirm button in all mode and the single-choice
 * exclusion.
 */
package com.teltezo.claimit.presentation.documentsign.documentsignchoices;

import static com.teltezo.claimit.presentation.ScreenSteps.awaitStarted;
import static com.teltezo.claimit.presentation.ScreenSteps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.consent.ConsentSignActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The checklist of task 102 before signing, in its three selection modes.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentSignChoicesActivityTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule().signedIn();

    private DocumentSignChoicesActivity open(String selectionType) throws Exception {
        // The server stores taskDetails as a JSON string, so it is parsed before its checklist can
        // be edited.
        JsonObject details = JsonParser.parseString(server.serverTask(102).get("taskDetails").getAsString()).getAsJsonObject();
        details.getAsJsonObject("checkListDetail").addProperty("selectionType", selectionType);
        Intent intent = DocumentSignChoicesActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 102, 102,
                details.toString(), "Informed consent");
        return Robolectric.buildActivity(DocumentSignChoicesActivity.class, intent).setup().get();
    }

    private void tick(DocumentSignChoicesActivity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.recyclerViewChoices);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // index must fall within the laid-out area.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
        // A fresh measure and layout after idling rebinds the rows, so ticked() reads the updated
        // checkboxes.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
    }

    private boolean ticked(DocumentSignChoicesActivity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.recyclerViewChoices);
        return ((CheckBox) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.choiceCheckBox)).isChecked();
    }

    @Test
    public void tickedChoicesArePassedToSigning() throws Exception {
        DocumentSignChoicesActivity activity = open("multiple");
        tick(activity, 1);
        activity.findViewById(R.id.btnConfirm).performClick();
        Intent next = awaitStarted(activity);
        assertEquals(ConsentSignActivity.class.getName(), next.getComponent().getClassName());
        // The answer comes back as a JSON string under the list extra, and each choice carries a
        // selected flag in adapter order.
        JSONObject answer = new JSONObject(next.getStringExtra("list"));
        assertEquals("Please confirm:", answer.getString("title"));
        assertFalse(answer.getJSONArray("choices").getJSONObject(0).getBoolean("selected"));
        assertTrue(answer.getJSONArray("choices").getJSONObject(1).getBoolean("selected"));
    }

    @Test
    public void confirmNeedsAtLeastOneChoice() throws Exception {
        DocumentSignChoicesActivity activity = open("multiple");
        activity.findViewById(R.id.btnConfirm).performClick();
        // The sleep and idle let a delayed start show up, so the null below means no start
        // happened.
        Thread.sleep(500);
        idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void allModeEnablesConfirmOnlyWhenEveryChoiceIsTicked() throws Exception {
        DocumentSignChoicesActivity activity = open("all");
        // Confirm starts disabled and is enabled only once rows 0 and 1 are both ticked, which
        // means the checklist has exactly two choices.
        assertFalse(activity.findViewById(R.id.btnConfirm).isEnabled());
        tick(activity, 0);
        assertFalse(activity.findViewById(R.id.btnConfirm).isEnabled());
        tick(activity, 1);
        assertTrue(activity.findViewById(R.id.btnConfirm).isEnabled());
    }

    @Test
    public void singleModeKeepsOnlyTheLastTickedChoice() throws Exception {
        DocumentSignChoicesActivity activity = open("single");
        tick(activity, 0);
        tick(activity, 1);
        // In single mode, ticking row 1 unticks row 0.
        assertFalse(ticked(activity, 0));
        assertTrue(ticked(activity, 1));
    }
}
