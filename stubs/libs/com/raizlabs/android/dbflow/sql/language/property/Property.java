// Stand-in for DBFlow 4's Property (not served by the registry): a typed column that builds WHERE
// conditions whose values are bound as parameters.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {

    private final Class<?> table;
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    @Override
    public String getCursorKey() {
        return columnName;
    }

    /**
     * The value as it is stored in the column.
     */
    protected Object toDBValue(T value) {
        return value;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(toString(), "=", toDBValue(value), true);
    }

    public Operator<T> isNull() {
        return new Operator<>(toString(), "IS NULL", null, false);
    }

    public Operator<T> isNotNull() {
        return new Operator<>(toString(), "IS NOT NULL", null, false);
    }

    @Override
    public String toString() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }
}
