package com.teltezo.claimit.framework.persistance.db.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import org.joda.time.DateTime;

/**
 * Stores a DateTime as its epoch milliseconds. Null stays null both ways.
 */
public class DateTimeConverter extends TypeConverter<Long, DateTime> {

    @Override
    public Long getDBValue(DateTime model) {
        return model == null ? null : model.getMillis();
    }

    @Override
    public DateTime getModelValue(Long data) {
        return data == null ? null : new DateTime(data);
    }
}
