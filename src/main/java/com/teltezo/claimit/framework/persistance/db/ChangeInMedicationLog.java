/*
 * A DBFlow row that holds an auto-numbered key and the ID of the task it belongs to. Saving,
 * loading and deleting go through its table adapter.
 */
package com.teltezo.claimit.framework.persistance.db;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.rx2.structure.BaseRXModel;

/**
 * A logged change in medication for a task.
 */
@Table(database = AppDatabase.class)
public class ChangeInMedicationLog extends BaseRXModel {

    /**
     * Stays 0 until the first insert, when the adapter writes the new row id back into it.
     */
    @PrimaryKey(autoincrement = true)
    public long autoID;

    @Column
    public long taskID;

    public ChangeInMedicationLog() {
    }
}
