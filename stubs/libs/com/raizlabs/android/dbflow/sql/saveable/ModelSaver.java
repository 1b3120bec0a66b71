// Stand-in for DBFlow 4's ModelSaver (not served by the registry): runs an adapter's insert, update
// and delete statements with the model's values bound as parameters.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Unlike DBFlow 4's ModelSaver, it does not save or delete foreign-key models first, and it sends
 * no change notification through NotifyDistributor after a write succeeds.
 */
public class ModelSaver<TModel> {

    public static final int INSERT_FAILED = -1;

    private ModelAdapter<TModel> modelAdapter;

    public void setModelAdapter(ModelAdapter<TModel> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<TModel> getModelAdapter() {
        return modelAdapter;
    }

    protected DatabaseWrapper getWritableDatabase() {
        return modelAdapter.getDatabaseDefinition().getWritableDatabase();
    }

    /**
     * Updates the row when it exists, else inserts it.
     */
    public synchronized boolean save(TModel model) {
        DatabaseWrapper wrapper = getWritableDatabase();
        boolean exists = modelAdapter.exists(model, wrapper);
        if (exists) {
            exists = update(model);
        }
        if (!exists) {
            exists = insert(model) > INSERT_FAILED;
        }
        return exists;
    }

    public synchronized boolean update(TModel model) {
        DatabaseStatement statement = getWritableDatabase().compileStatement(modelAdapter.getUpdateStatementQuery());
        try {
            modelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns the new row id, or -1 when the insert was ignored.
     */
    public synchronized long insert(TModel model) {
        DatabaseStatement statement = getWritableDatabase().compileStatement(modelAdapter.getInsertStatementQuery());
        try {
            modelAdapter.bindToInsertStatement(statement, model);
            long id = statement.executeInsert();
            if (id > INSERT_FAILED) {
                modelAdapter.updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }

    /**
     * DBFlow 4 also resets the auto-increment id to 0 after a delete; this stub leaves the model's
     * id as it was.
     */
    public synchronized boolean delete(TModel model) {
        DatabaseStatement statement = getWritableDatabase().compileStatement(modelAdapter.getDeleteStatementQuery());
        try {
            modelAdapter.bindToDeleteStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }
}
