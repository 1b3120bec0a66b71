// Stand-in for DBFlow 4's BaseRXModel (rx2 module; not served by the registry): a table model that
// writes itself through its adapter. Each call runs when the Single is subscribed.
package com.raizlabs.android.dbflow.rx2.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import io.reactivex.Single;

public class BaseRXModel {

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseRXModel> getModelAdapter() {
        return (ModelAdapter<BaseRXModel>) FlowManager.getModelAdapter(getClass());
    }

    public Single<Boolean> save() {
        return Single.fromCallable(() -> getModelAdapter().save(this));
    }

    /**
     * Emits the new row id, or -1 when the insert was ignored.
     */
    public Single<Long> insert() {
        return Single.fromCallable(() -> getModelAdapter().insert(this));
    }

    public Single<Boolean> update() {
        return Single.fromCallable(() -> getModelAdapter().update(this));
    }

    public Single<Boolean> delete() {
        return Single.fromCallable(() -> getModelAdapter().delete(this));
    }
}
