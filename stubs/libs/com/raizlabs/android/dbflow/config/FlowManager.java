// Stand-in for DBFlow 4's FlowManager (not served by the registry). Instead of a generated database
// holder it finds the adapter of a model class X by name (X_Table, constructed with the database
// named by X's @Table) and creates the table when the adapter is first used.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

public final class FlowManager {

    private static Context context;
    private static final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    private FlowManager() {
    }

    /**
     * A new context starts afresh: databases opened for an earlier one are closed.
     */
    public static synchronized void init(Context appContext) {
        Context newContext = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        if (newContext != context) {
            destroy();
            context = newContext;
        }
    }

    public static synchronized void destroy() {
        for (DatabaseDefinition definition : databases.values()) {
            definition.close();
        }
        databases.clear();
        adapters.clear();
        context = null;
    }

    public static synchronized Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return context;
    }

    public static synchronized DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = databases.get(databaseClass);
        if (definition == null) {
            definition = new DatabaseDefinition(databaseClass, getContext());
            databases.put(databaseClass, definition);
        }
        return definition;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        Table annotation = table.getAnnotation(Table.class);
        if (annotation == null) {
            throw new IllegalArgumentException(table.getName() + " is not a @Table");
        }
        return getDatabase(annotation.database());
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapters.get(table);
        if (adapter == null) {
            DatabaseDefinition definition = getDatabaseForTable(table);
            try {
                Class<?> adapterClass = Class.forName(table.getName() + "_Table");
                adapter = (ModelAdapter<T>) adapterClass.getConstructor(DatabaseDefinition.class).newInstance(definition);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No adapter " + table.getName() + "_Table", e);
            }
            definition.getWritableDatabase().execSQL(adapter.getCreationQuery());
            adapters.put(table, adapter);
        }
        return adapter;
    }

    /**
     * Only model adapters are looked up in this stub, unlike DBFlow, which also answers with
     * adapters of model views and query models.
     */
    public static <T> ModelAdapter<T> getInstanceAdapter(Class<T> modelClass) {
        return getModelAdapter(modelClass);
    }
}
