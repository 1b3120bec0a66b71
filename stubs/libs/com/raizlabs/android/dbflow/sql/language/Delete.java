// Stand-in for DBFlow 4's Delete (not served by the registry): only Delete.tables, which empties the
// given tables.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public class Delete {

    public static void tables(Class<?>... tables) {
        for (Class<?> table : tables) {
            ModelAdapter<?> adapter = FlowManager.getModelAdapter(table);
            adapter.getDatabaseDefinition().getWritableDatabase().execSQL("DELETE FROM " + adapter.getTableName());
        }
    }
}
