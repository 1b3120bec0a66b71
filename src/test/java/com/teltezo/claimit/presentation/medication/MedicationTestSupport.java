package com.teltezo.claimit.presentation.medication;

import androidx.fragment.app.FragmentActivity;

import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.FormsTestBase;
import com.teltezo.claimit.presentation.ScreenSteps;

/**
 * Medication and allergy entries as the app stores them in TaskTable.answers, and the date fields
 * of their forms.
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

    /** Taps the date field, picks this day on the picker dialog it opens and taps OK. */
    protected static void pickDate(FragmentActivity activity, int viewId, int year, int month, int day) {
        activity.findViewById(viewId).performClick();
        ScreenSteps.pickDate(activity, year, month, day);
    }
}
