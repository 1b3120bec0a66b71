/*
 * Database row that pairs a task id with a LocalDate. SQLite fills in autoID on insert, and save,
 * update and delete come from BaseRXModel.
 */
package com.teltezo.claimit.framework.persistance.db;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.rx2.structure.BaseRXModel;

import org.joda.time.LocalDate;

/**
 * A questionnaire completed for a task on a date.
 */
@Table(database = AppDatabase.class)
public class QuestionnaireResult extends BaseRXModel {

    @PrimaryKey(autoincrement = true)
    public long autoID;

    @Column
    public long taskID;

    @Column
    public LocalDate Date;

    public QuestionnaireResult() {
    }
}
