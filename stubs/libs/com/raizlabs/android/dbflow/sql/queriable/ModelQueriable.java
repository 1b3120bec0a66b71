// Stand-in for DBFlow 4's ModelQueriable (not served by the registry): a query that loads rows of
// one table as models.
package com.raizlabs.android.dbflow.sql.queriable;

import java.util.List;

public interface ModelQueriable<TModel> {

    Class<TModel> getTable();

    List<TModel> queryList();

    /**
     * The first row, or null when none matches.
     */
    TModel querySingle();
}
