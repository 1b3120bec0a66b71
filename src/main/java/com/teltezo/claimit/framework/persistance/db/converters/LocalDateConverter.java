package com.teltezo.claimit.framework.persistance.db.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import org.joda.time.LocalDate;

/**
 * Stores a LocalDate as its ISO text (yyyy-MM-dd), so equal dates compare equal in SQL. Null stays
 * null both ways.
 */
public class LocalDateConverter extends TypeConverter<String, LocalDate> {

    @Override
    public String getDBValue(LocalDate model) {
        return model == null ? null : model.toString();
    }

    @Override
    public LocalDate getModelValue(String data) {
        return data == null ? null : LocalDate.parse(data);
    }
}
