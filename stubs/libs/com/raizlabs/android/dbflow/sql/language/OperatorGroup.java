// Stand-in for DBFlow 4's OperatorGroup (not served by the registry): conditions joined in order by
// AND / OR, in parentheses when nested.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {

    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public static OperatorGroup clause(SQLOperator... conditions) {
        OperatorGroup group = new OperatorGroup();
        for (SQLOperator condition : conditions) {
            group.and(condition);
        }
        return group;
    }

    public OperatorGroup and(SQLOperator condition) {
        return add("AND", condition);
    }

    public OperatorGroup or(SQLOperator condition) {
        return add("OR", condition);
    }

    private OperatorGroup add(String separator, SQLOperator condition) {
        separators.add(separator);
        conditions.add(condition);
        return this;
    }

    boolean isEmpty() {
        return conditions.isEmpty();
    }

    /**
     * Values go into args for binding here, while DBFlow writes them into the SQL text itself.
     */
    void appendInner(StringBuilder query, List<String> args) {
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                query.append(' ').append(separators.get(i)).append(' ');
            }
            conditions.get(i).appendConditionToQuery(query, args);
        }
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        // Always wrapped in parentheses here; DBFlow can turn them off with setUseParenthesis.
        query.append('(');
        appendInner(query, args);
        query.append(')');
    }
}
