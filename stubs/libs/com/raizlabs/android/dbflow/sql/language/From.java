// Stand-in for DBFlow 4's From (not served by the registry): the table part of a SELECT.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

/**
 * Keeps only the table and the count flag, unlike DBFlow 4's From, which also supports aliases and
 * joins.
 */
public class From<TModel> implements ModelQueriable<TModel> {

    private final Class<TModel> table;
    private final boolean count;

    From(Class<TModel> table, boolean count) {
        this.table = table;
        this.count = count;
    }

    boolean isCount() {
        return count;
    }

    @Override
    public Class<TModel> getTable() {
        return table;
    }

    public Where<TModel> where(SQLOperator... conditions) {
        Where<TModel> where = new Where<>(this);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    public Where<TModel> limit(int count) {
        return where().limit(count);
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return where().hasData(wrapper);
    }

    @Override
    public List<TModel> queryList() {
        return where().queryList();
    }

    @Override
    public TModel querySingle() {
        return where().querySingle();
    }
}
