/*
 * Checks that the stored eIC document message is shown and that its button switches the main
 * screen to signed documents. The message is put in settings before the activity is built, so the
 * screen has it when it is created. The main screen is created first so the button's effect can be
 * observed on it.
 */
package com.teltezo.claimit.presentation.dashboard;

import static com.teltezo.claimit.presentation.ScreenSteps.click;
import static com.teltezo.claimit.presentation.ScreenSteps.mainScreen;
import static com.teltezo.claimit.presentation.ScreenSteps.waitUntil;
import static com.teltezo.claimit.presentation.StudyServerRule.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.StudyServerRule;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.sign_ecrf.SignedDocView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The stored document message is shown, and its button makes the main screen show the
 * signed documents with the participant's documents from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class EIcDocumentMessageActivityTest {
    @Rule
    public final StudyServerRule server = new StudyServerRule();

    @Test
    public void messageLeadsToSignedDocuments() {
        // Built before the message screen so that a live main activity exists to receive the
        // switch.
        MainActivity main = mainScreen();
        // The stored message is HTML, and the assertion below expects only its text, with
        // surrounding whitespace trimmed.
        settings().setEICDocumentMessage("<p>A new version of your consent is ready to sign.</p>");
        EIcDocumentMessageActivity activity = Robolectric.buildActivity(EIcDocumentMessageActivity.class).setup().get();
        assertEquals("A new version of your consent is ready to sign.",
                ((TextView) activity.findViewById(R.id.tvMessage)).getText().toString().trim());

        click(activity, R.id.btnDocuments);
        assertTrue(activity.isFinishing());
        // The toolbar check below ties index 3 of the flipper to the signed documents title.
        assertEquals(3, ((ViewFlipper) main.findViewById(R.id.viewFlipper)).getDisplayedChild());
        assertEquals(main.getString(R.string.signed_ecrf), ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
        SignedDocView documents = main.findViewById(R.id.singedDocView);
        // The documents load asynchronously, so the adapter may still be null; both the adapter
        // and its count are polled until the two documents from the rule's server appear.
        waitUntil(() -> documents.getAdapter() != null && documents.getAdapter().getItemCount() == 2);
    }
}
