// Stand-in for DBFlow 4's Operator (not served by the registry): "column op ?" with its value bound
// as a parameter. Booleans are stored as 1/0 and enums by name, as DBFlow stores them.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {

    private final String column;
    private final String operation;
    private final Object value;
    private final boolean hasValue;

    public Operator(String column, String operation, Object value, boolean hasValue) {
        this.column = column;
        this.operation = operation;
        this.value = value;
        this.hasValue = hasValue;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append(column).append(' ').append(operation);
        if (!hasValue) {
            return;
        }
        if (value == null) {
            query.append(" NULL");
            return;
        }
        query.append(" ?");
        if (value instanceof Boolean) {
            args.add((Boolean) value ? "1" : "0");
        } else if (value instanceof Enum) {
            args.add(((Enum<?>) value).name());
        } else {
            args.add(String.valueOf(value));
        }
    }
}
