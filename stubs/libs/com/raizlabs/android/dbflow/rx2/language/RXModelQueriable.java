// Stand-in for DBFlow 4's RXModelQueriable (rx2 module; not served by the registry). The query runs
// when the Maybe / Single is subscribed, on the subscribing thread.
package com.raizlabs.android.dbflow.rx2.language;

import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Single;

public class RXModelQueriable<TModel> {

    private final ModelQueriable<TModel> modelQueriable;

    RXModelQueriable(ModelQueriable<TModel> modelQueriable) {
        this.modelQueriable = modelQueriable;
    }

    /**
     * Empty when no row matches.
     */
    public Maybe<TModel> querySingle() {
        return Maybe.fromCallable(modelQueriable::querySingle);
    }

    public Single<List<TModel>> queryList() {
        return Single.fromCallable(modelQueriable::queryList);
    }
}
