package com.teltezo.claimit.presentation.medication;

import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.FormsTestBase;

/**
 * Medication and allergy entries as the app stores them in TaskTable.answers.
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
        TaskTable task = storeServerTask(taskId);
        task.setAnswers("[" + String.join(",", entries) + "]");
        task.update().blockingGet();
        return task;
    }
}
