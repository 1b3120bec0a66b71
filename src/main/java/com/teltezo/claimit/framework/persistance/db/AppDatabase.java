package com.teltezo.claimit.framework.persistance.db;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.annotation.Database;

/**
 * The app's single DBFlow database. A duplicate insert is dropped and an update replaces the row,
 * as the table adapters' INSERT OR IGNORE and UPDATE OR REPLACE queries do.
 */
@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION,
        insertConflict = ConflictAction.IGNORE, updateConflict = ConflictAction.REPLACE)
public class AppDatabase {

    public static final String NAME = "AppDatabase";

    public static final int VERSION = 1;
}
