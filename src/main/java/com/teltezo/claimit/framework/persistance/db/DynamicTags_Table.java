/*
 * Adapts DynamicTags objects to the `DynamicTags` table. Five columns are bound directly, while
 * timestamp passes through a DateTimeConverter instance held by the adapter in both directions.
 * Inserts that omit autoID are numbered by SQLite and the key is written back through
 * updateAutoIncrement. Update, delete and exists find rows by autoID alone.
 */
package com.teltezo.claimit.framework.persistance.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.teltezo.claimit.framework.persistance.db.converters.DateTimeConverter;

import org.joda.time.DateTime;

/**
 * This is generated code. Please do not modify and instead use the annotations
 * {@link com.raizlabs.android.dbflow.annotation.Column},
 * {@link com.raizlabs.android.dbflow.annotation.PrimaryKey},
 * {@link com.raizlabs.android.dbflow.annotation.ForeignKey}, etc.
 */
@SuppressWarnings("NullableProblems")
public final class DynamicTags_Table extends ModelAdapter<DynamicTags> {

  /**
   * An int-typed key, like the model's field.
   */
  public static final Property<Integer> autoID = new Property<Integer>(DynamicTags.class, "autoID");

  public static final Property<String> dynamicVariable = new Property<String>(DynamicTags.class, "dynamicVariable");

  public static final Property<String> value = new Property<String>(DynamicTags.class, "value");

  public static final Property<Long> taskID = new Property<Long>(DynamicTags.class, "taskID");

  public static final Property<Long> questionID = new Property<Long>(DynamicTags.class, "questionID");

  /**
   * The property is static, but the converter belongs to the adapter instance. The getter looks up
   * the adapter registered for the model class and reads its converter field, so queries on
   * timestamp use the same converter as reads and writes.
   */
  public static final TypeConvertedProperty<Long, DateTime>
      timestamp = new TypeConvertedProperty<Long, DateTime>(DynamicTags.class, "timestamp", true,
          new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> modelClass) {
              return ((DynamicTags_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterDateTimeConverter;
            }
          });

  /**
   * Listed in the same order as the columns of the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{autoID, dynamicVariable, value, taskID, questionID, timestamp};

  /**
   * One converter per adapter instance; it is reached both by the property getter above and by the
   * bind and load methods below.
   */
  private final DateTimeConverter typeConverterDateTimeConverter = new DateTimeConverter();

  public DynamicTags_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DynamicTags> getModelClass() {
    return DynamicTags.class;
  }

  @Override
  public final DynamicTags newInstance() {
    return new DynamicTags();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Accepts either quoted or bare column names. An unknown name throws rather than returning
    // null.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`autoID`":
        return autoID;
      case "`dynamicVariable`":
        return dynamicVariable;
      case "`value`":
        return value;
      case "`taskID`":
        return taskID;
      case "`questionID`":
        return questionID;
      case "`timestamp`":
        return timestamp;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(DynamicTags model, Number id) {
    // The row id is narrowed to int, so a key above the int range would wrap to a negative number.
    model.autoID = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(DynamicTags model) {
    return model.autoID;
  }

  @Override
  public final ModelSaver<DynamicTags> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      DynamicTags model) {
    contentValues.put("`dynamicVariable`", model.dynamicVariable);
    contentValues.put("`value`", model.value);
    contentValues.put("`taskID`", model.taskID);
    contentValues.put("`questionID`", model.questionID);
    // A null timestamp is stored as NULL without calling the converter. Otherwise the converter's
    // Long value goes into the INTEGER column.
    contentValues.put("`timestamp`", model.timestamp != null ? typeConverterDateTimeConverter.getDBValue(model.timestamp) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      DynamicTags model) {
    contentValues.put("`autoID`", model.autoID);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      DynamicTags model, int start) {
    // Slots run from start+1 to start+5. With start 0 they fill the five placeholders of
    // getInsertStatementQuery, and with start 1 they follow autoID in the compiled insert.
    databaseStatement.bindStringOrNull(start + 1, model.dynamicVariable);
    databaseStatement.bindStringOrNull(start + 2, model.value);
    databaseStatement.bindLong(start + 3, model.taskID);
    databaseStatement.bindLong(start + 4, model.questionID);
    // bindNumberOrNull binds NULL when the converted value is null, so a missing timestamp never
    // reaches bindLong.
    databaseStatement.bindNumberOrNull(start + 5, model.timestamp != null ? typeConverterDateTimeConverter.getDBValue(model.timestamp) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement,
      DynamicTags model) {
    // autoID fills slot 1 before the other five fields, which fills all six placeholders of
    // getCompiledStatementQuery.
    databaseStatement.bindLong(1 , model.autoID);
    bindToInsertStatement(databaseStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      DynamicTags model) {
    // Slots 1 to 6 set every column and slot 7 is the WHERE key. Both take the same autoID, so the
    // row keeps its key.
    databaseStatement.bindLong(1, model.autoID);
    databaseStatement.bindStringOrNull(2, model.dynamicVariable);
    databaseStatement.bindStringOrNull(3, model.value);
    databaseStatement.bindLong(4, model.taskID);
    databaseStatement.bindLong(5, model.questionID);
    databaseStatement.bindNumberOrNull(6, model.timestamp != null ? typeConverterDateTimeConverter.getDBValue(model.timestamp) : null);
    databaseStatement.bindLong(7 , model.autoID);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      DynamicTags model) {
    databaseStatement.bindLong(1 , model.autoID);
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, DynamicTags model) {
    // A column that is missing or NULL becomes 0 for numbers and null for strings.
    model.autoID = flowCursor.getIntOrDefault("autoID");
    model.dynamicVariable = flowCursor.getStringOrDefault("dynamicVariable");
    model.value = flowCursor.getStringOrDefault("value");
    model.taskID = flowCursor.getLongOrDefault("taskID");
    model.questionID = flowCursor.getLongOrDefault("questionID");
    // getColumnIndex returns -1 when timestamp is not in the projection. Checking for -1 and for
    // NULL before calling getLong avoids reading a column that is absent or empty.
    int index_timestamp = flowCursor.getColumnIndex("timestamp");
    if (index_timestamp != -1 && !flowCursor.isNull(index_timestamp)) {
      model.timestamp = typeConverterDateTimeConverter.getModelValue(flowCursor.getLong(index_timestamp));
    } else {
      // A missing or NULL timestamp still goes through the converter, with null, so the model gets
      // whatever the converter returns for no value.
      model.timestamp = typeConverterDateTimeConverter.getModelValue(null);
    }
  }

  @Override
  public final boolean exists(DynamicTags model, DatabaseWrapper wrapper) {
    // An unsaved model with autoID 0 is reported absent without a query. Otherwise the rows
    // matching its key are counted.
    return model.autoID > 0 && SQLite.selectCountOf()
    .from(DynamicTags.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DynamicTags model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(autoID.eq(model.autoID));
    return clause;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "autoID";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Inserts with an explicit key. Under OR IGNORE, if that key already exists, the old row stays
    // and nothing is inserted.
    return "INSERT OR IGNORE INTO `DynamicTags`(`autoID`,`dynamicVariable`,`value`,`taskID`,`questionID`,`timestamp`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // timestamp is an INTEGER column, matching the Long that the converter produces. AUTOINCREMENT
    // keeps deleted keys from being reused.
    return "CREATE TABLE IF NOT EXISTS `DynamicTags`(`autoID` INTEGER PRIMARY KEY AUTOINCREMENT, `dynamicVariable` TEXT, `value` TEXT, `taskID` INTEGER, `questionID` INTEGER, `timestamp` INTEGER)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DynamicTags` WHERE `autoID`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Each successful insert without autoID adds a new row, even when the same variable already
    // has one.
    return "INSERT OR IGNORE INTO `DynamicTags`(`dynamicVariable`,`value`,`taskID`,`questionID`,`timestamp`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`DynamicTags`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Under OR REPLACE, a row that conflicts with the new values is deleted rather than causing
    // the update to fail.
    return "UPDATE OR REPLACE `DynamicTags` SET `autoID`=?,`dynamicVariable`=?,`value`=?,`taskID`=?,`questionID`=?,`timestamp`=? WHERE `autoID`=?";
  }
}
