// Stand-in for DBFlow 4's RXSQLite (rx2 module; not served by the registry).
package com.raizlabs.android.dbflow.rx2.language;

import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;

public class RXSQLite {

    public static <TModel> RXModelQueriable<TModel> rx(ModelQueriable<TModel> modelQueriable) {
        return new RXModelQueriable<>(modelQueriable);
    }
}
