// Stand-in for DBFlow 4's Where (not served by the registry): builds "SELECT ... FROM t WHERE ..."
// with "?" placeholders, runs it with the values bound and loads the rows through the table's
// adapter.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Only AND/OR conditions and LIMIT are offered; DBFlow's Where also has orderBy, groupBy, having
 * and offset, so rows here come back in SQLite's own order.
 */
public class Where<TModel> implements ModelQueriable<TModel> {

    private final From<TModel> from;
    private final OperatorGroup group = OperatorGroup.clause();
    private int limit = -1;

    Where(From<TModel> from) {
        this.from = from;
    }

    @Override
    public Class<TModel> getTable() {
        return from.getTable();
    }

    public Where<TModel> and(SQLOperator condition) {
        group.and(condition);
        return this;
    }

    public Where<TModel> or(SQLOperator condition) {
        group.or(condition);
        return this;
    }

    public Where<TModel> limit(int count) {
        limit = count;
        return this;
    }

    private FlowCursor query(DatabaseWrapper wrapper, ModelAdapter<TModel> adapter) {
        StringBuilder query = new StringBuilder(from.isCount() ? "SELECT COUNT(*) FROM " : "SELECT * FROM ");
        query.append(adapter.getTableName());
        List<String> args = new ArrayList<>();
        if (!group.isEmpty()) {
            query.append(" WHERE ");
            group.appendInner(query, args);
        }
        if (limit >= 0) {
            query.append(" LIMIT ").append(limit);
        }
        return wrapper.rawQuery(query.toString(), args.toArray(new String[0]));
    }

    private ModelAdapter<TModel> adapter() {
        return FlowManager.getModelAdapter(from.getTable());
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        FlowCursor cursor = query(wrapper, adapter());
        try {
            return cursor.moveToFirst() && (!from.isCount() || cursor.getLong(0) > 0);
        } finally {
            cursor.close();
        }
    }

    @Override
    public List<TModel> queryList() {
        ModelAdapter<TModel> adapter = adapter();
        FlowCursor cursor = query(adapter.getDatabaseDefinition().getWritableDatabase(), adapter);
        try {
            List<TModel> models = new ArrayList<>();
            while (cursor.moveToNext()) {
                models.add(adapter.loadFromCursor(cursor));
            }
            return models;
        } finally {
            cursor.close();
        }
    }

    @Override
    public TModel querySingle() {
        ModelAdapter<TModel> adapter = adapter();
        FlowCursor cursor = query(adapter.getDatabaseDefinition().getWritableDatabase(), adapter);
        try {
            return cursor.moveToFirst() ? adapter.loadFromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }
}
