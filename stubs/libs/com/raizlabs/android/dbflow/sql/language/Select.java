// Stand-in for DBFlow 4's Select (not served by the registry): SELECT * or SELECT COUNT(*).
package com.raizlabs.android.dbflow.sql.language;

public class Select {

    private final boolean count;

    Select(boolean count) {
        this.count = count;
    }

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>(table, count);
    }
}
