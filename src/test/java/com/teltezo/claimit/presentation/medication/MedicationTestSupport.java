package com.teltezo.claimit.presentation.medication;

import static com.teltezo.claimit.presentation.ScreenSteps.confirmDialog;
import static com.teltezo.claimit.presentation.ScreenSteps.runQueuedUpload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.FormsTestBase;
import com.teltezo.claimit.presentation.ScreenSteps;

import java.util.Locale;

import org.junit.function.ThrowingRunnable;

/**
 * Medication and allergy entries as the app stores them in TaskTable.answers, the date fields of
 * their forms, and the steps their list and form screens share.
 */
public abstract class MedicationTestSupport extends FormsTestBase {

    protected static String medication(long identifier, String name, String deletedAt) {
        return "{\"identifier\":" + identifier + ",\"taskID\":104,\"currentlyTaking\":1,\"hasMedicalHistory\":0,"
                + "\"name\":\"" + name + "\",\"doze\":\"0\",\"dozeUnit\":\"500 mg\",\"quantity\":\"Once a day\","
                + "\"route\":\"\",\"reason\":\"Pain\",\"startDay\":\"01\",\"startMonth\":\"Jan\",\"startYear\":\"2024\""
                + (deletedAt == null ? "" : ",\"deletedAt\":\"" + deletedAt + "\"") + "}";
    }

    protected static String allergy(long identifier, String name, String deletedAt) {
        return "{\"identifier\":" + identifier + ",\"taskID\":105,\"diagnosisResolved\":0,\"medicineName\":\"" + name
                + "\",\"comment\":\"\",\"startDay\":\"01\",\"startMonth\":\"Jan\",\"startYear\":\"2020\""
                + (deletedAt == null ? "" : ",\"deletedAt\":\"" + deletedAt + "\"") + "}";
    }

    protected TaskTable storeWithAnswers(long taskId, String... entries) throws Exception {
        TaskTable task = server.storeServerTask(taskId);
        task.setAnswers("[" + String.join(",", entries) + "]");
        task.update().blockingGet();
        return task;
    }

    /** Runs these steps on a device set to French, then gives the device its language back. */
    protected static void onFrenchDevice(ThrowingRunnable steps) throws Throwable {
        Locale device = Locale.getDefault();
        Locale.setDefault(Locale.FRENCH);
        try {
            steps.run();
        } finally {
            Locale.setDefault(device);
        }
    }

    /** Taps the date field, picks this day on the picker dialog it opens and taps OK. */
    protected static void pickDate(FragmentActivity activity, int viewId, int year, int month, int day) {
        activity.findViewById(viewId).performClick();
        ScreenSteps.pickDate(activity, year, month, day);
    }

    /** Submits the list screen: the task is completed, uploaded with this entry, and the screen closes. */
    protected void submitUploadsAndCloses(Activity activity, long taskId, String entry) throws Exception {
        activity.findViewById(R.id.btnSubmit).performClick();
        confirmDialog();
        assertTrue(stored(taskId).isCompleted());
        uploadsAndCloses(activity, taskId, entry);
        assertTrue(server.serverTask(taskId).get("completed").getAsBoolean());
    }

    /** The queued upload sends the task's answers with this entry, and its result closes the screen. */
    protected void uploadsAndCloses(Activity activity, long taskId, String entry) throws Exception {
        runQueuedUpload();
        assertTrue(server.serverTask(taskId).get("answers").getAsString().contains(entry));
        assertTrue(activity.isFinishing());
    }

    /** Removes the second of the two shown rows, confirmed; returns the list. */
    protected static RecyclerView removeSecondShownRow(Activity activity) {
        RecyclerView list = list(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivRemove).performClick();
        confirmDialog();
        return list;
    }
}
