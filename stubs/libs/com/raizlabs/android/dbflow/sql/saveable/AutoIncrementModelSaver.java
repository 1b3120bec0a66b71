// Stand-in for DBFlow 4's AutoIncrementModelSaver (not served by the registry): a model without a key
// yet is inserted without it and gets SQLite's new row id; one with a key is inserted with it.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public class AutoIncrementModelSaver<TModel> extends ModelSaver<TModel> {

    @Override
    public synchronized long insert(TModel model) {
        ModelAdapter<TModel> adapter = getModelAdapter();
        boolean hasKey = adapter.hasAutoIncrement(model);
        DatabaseStatement statement = getWritableDatabase().compileStatement(
                hasKey ? adapter.getCompiledStatementQuery() : adapter.getInsertStatementQuery());
        try {
            if (hasKey) {
                adapter.bindToStatement(statement, model);
            } else {
                adapter.bindToInsertStatement(statement, model);
            }
            long id = statement.executeInsert();
            if (id > INSERT_FAILED) {
                adapter.updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }
}
