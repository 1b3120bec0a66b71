// Stand-in for DBFlow 4's TypeConverter (not served by the registry): maps a model field type to the
// type stored in its column.
package com.raizlabs.android.dbflow.converter;

public abstract class TypeConverter<DataClass, ModelClass> {

    public abstract DataClass getDBValue(ModelClass model);

    public abstract ModelClass getModelValue(DataClass data);
}
