/*
 * Stores one complaint for task 106, opens the list through FormsTestBase, removes the shown row
 * and confirms the dialog. The removal is then checked in three places: the adapter, the stored
 * row's deletedAt, and the task's submittedAt, which makes the queued upload send the change.
 */
package com.teltezo.claimit.presentation.healthcompliant;

import static com.teltezo.claimit.presentation.ScreenSteps.confirmDialog;
import static com.teltezo.claimit.presentation.ScreenSteps.runQueuedUpload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel;
import com.teltezo.claimit.presentation.FormsTestBase;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The complaints of the server's health_compliant_form task are listed; removing one
 * soft-deletes it, marks the task submitted and uploads it.
 */
public class HealthCompliantListActivityTest extends FormsTestBase {

    @Test
    public void listShowsEntriesAndRemoveUploadsTheDeletion() throws Exception {
        server.storeServerTask(106);
        HealthCompliantModel model = new HealthCompliantModel(106, 106, 5000L, "Headache", new DateTime(), null);
        model.insert().blockingGet();

        RecyclerView list = list(open(HealthCompliantListActivity.class,
                HealthCompliantListActivity.getCallingIntent(RuntimeEnvironment.getApplication(), 106, null)));
        // The row is labelled by its number, Complaint #1 for the first, not by its Headache
        // description.
        assertEquals("Complaint #1", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtCompliant)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivRemove).performClick();
        confirmDialog();
        assertEquals(0, list.getAdapter().getItemCount());
        // The row stays in the table with deletedAt set, and is looked up by its local id 5000
        // rather than through the non-deleted list.
        assertNotNull(DatabaseHelper.getHealthCompliant(5000L).getDeletedAt());
        assertNotNull(stored(106).getSubmittedAt());

        runQueuedUpload();
        // The uploaded answers carry the removal as a deleted_at field.
        assertTrue(server.serverTask(106).get("answers").getAsString().contains("deleted_at"));
    }
}
