/*
 * Maps HealthCompliantModel objects to and from rows of the `HealthCompliantModel` SQLite table
 * for DBFlow. The static Property fields name each column for building queries, and getProperty
 * and ALL_COLUMN_PROPERTIES expose them by name and in table order. Writes go through the bind
 * methods, which fill the placeholders of the matching SQL strings near the end of the class in
 * the same column order, while loadFromCursor reads a row back into a model. The three DateTime
 * columns pass through one DateTimeConverter held by the adapter instance, and a row is identified
 * only by its auto-incremented autoID.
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
public final class HealthCompliantModel_Table extends ModelAdapter<HealthCompliantModel> {

  /**
   * Auto-incremented primary key; exists treats a value of 0 or below as a model that was never
   * stored.
   */
  public static final Property<Integer> autoID = new Property<Integer>(HealthCompliantModel.class, "autoID");

  public static final Property<Long> mID = new Property<Long>(HealthCompliantModel.class, "mID");

  public static final Property<Long> identifier = new Property<Long>(HealthCompliantModel.class, "identifier");

  public static final Property<String> complaintDescription = new Property<String>(HealthCompliantModel.class, "complaintDescription");

  public static final Property<Long> taskID = new Property<Long>(HealthCompliantModel.class, "taskID");

  /**
   * The static property has no converter of its own, so this getter fetches the registered adapter
   * instance from FlowManager and uses its converter field; that adapter must be registered before
   * a query compares this column against a DateTime.
   */
  public static final TypeConvertedProperty<Long, DateTime>
      submittedOn = new TypeConvertedProperty<Long, DateTime>(HealthCompliantModel.class, "submittedOn", true,
          new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> modelClass) {
              return ((HealthCompliantModel_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterDateTimeConverter;
            }
          });

  /**
   * Same converter lookup as submittedOn, so all three DateTime columns share one converter
   * instance.
   */
  public static final TypeConvertedProperty<Long, DateTime>
      updatedOn = new TypeConvertedProperty<Long, DateTime>(HealthCompliantModel.class, "updatedOn", true,
          new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> modelClass) {
              return ((HealthCompliantModel_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterDateTimeConverter;
            }
          });

  /**
   * Also resolves to the adapter's single converter, keeping deletedAt encoded the same way as the
   * other two dates.
   */
  public static final TypeConvertedProperty<Long, DateTime>
      deletedAt = new TypeConvertedProperty<Long, DateTime>(HealthCompliantModel.class, "deletedAt", true,
          new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> modelClass) {
              return ((HealthCompliantModel_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterDateTimeConverter;
            }
          });

  public static final Property<Long> db_task_id = new Property<Long>(HealthCompliantModel.class, "db_task_id");

  /**
   * The order must match the column list of getCompiledStatementQuery and the positions bound by
   * bindToStatement, with autoID first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{autoID, mID, identifier, complaintDescription, taskID, submittedOn, updatedOn, deletedAt, db_task_id};

  /**
   * Shared by every bind and load method and by the three property getters above; it turns a
   * DateTime into a Long for storage and back.
   */
  private final DateTimeConverter typeConverterDateTimeConverter = new DateTimeConverter();

  public HealthCompliantModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<HealthCompliantModel> getModelClass() {
    return HealthCompliantModel.class;
  }

  @Override
  public final HealthCompliantModel newInstance() {
    return new HealthCompliantModel();
  }

  /**
   * Updates run as UPDATE OR REPLACE, matching getUpdateStatementQuery, so a constraint clash
   * during an update replaces the clashing row instead of failing.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * Inserts run as INSERT OR IGNORE, so an insert that clashes with an existing row is skipped
   * without an error.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.IGNORE;
  }

  /**
   * quoteIfNeeded wraps a bare name in backticks, so both "mID" and "`mID`" resolve to the mID
   * property; any name not in this table throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String columnName) {
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`autoID`":
        return autoID;
      case "`mID`":
        return mID;
      case "`identifier`":
        return identifier;
      case "`complaintDescription`":
        return complaintDescription;
      case "`taskID`":
        return taskID;
      case "`submittedOn`":
        return submittedOn;
      case "`updatedOn`":
        return updatedOn;
      case "`deletedAt`":
        return deletedAt;
      case "`db_task_id`":
        return db_task_id;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * Receives the row id SQLite assigned after an insert; intValue narrows it to the model's int
   * field.
   */
  @Override
  public final void updateAutoIncrement(HealthCompliantModel model, Number id) {
    model.autoID = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(HealthCompliantModel model) {
    return model.autoID;
  }

  /**
   * AutoIncrementModelSaver inserts through getInsertStatementQuery, which leaves autoID out so
   * SQLite assigns it, then writes the new id back via updateAutoIncrement.
   */
  @Override
  public final ModelSaver<HealthCompliantModel> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Leaves autoID out so an insert lets SQLite assign the key; a null DateTime field is stored as
   * SQL NULL without going through the converter.
   */
  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      HealthCompliantModel model) {
    contentValues.put("`mID`", model.mID);
    contentValues.put("`identifier`", model.identifier);
    contentValues.put("`complaintDescription`", model.complaintDescription);
    contentValues.put("`taskID`", model.taskID);
    contentValues.put("`submittedOn`", model.submittedOn != null ? typeConverterDateTimeConverter.getDBValue(model.submittedOn) : null);
    contentValues.put("`updatedOn`", model.updatedOn != null ? typeConverterDateTimeConverter.getDBValue(model.updatedOn) : null);
    contentValues.put("`deletedAt`", model.deletedAt != null ? typeConverterDateTimeConverter.getDBValue(model.deletedAt) : null);
    contentValues.put("`db_task_id`", model.db_task_id);
  }

  /**
   * Puts autoID first and then reuses bindToInsertValues for the other eight columns, giving all
   * nine values for a full-row write.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues,
      HealthCompliantModel model) {
    contentValues.put("`autoID`", model.autoID);
    bindToInsertValues(contentValues, model);
  }

  /**
   * start shifts every position: with start 0 the values land on placeholders 1 to 8 of
   * getInsertStatementQuery, and with start 1 from bindToStatement on placeholders 2 to 9 of
   * getCompiledStatementQuery; null dates bind SQL NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      HealthCompliantModel model, int start) {
    databaseStatement.bindLong(start + 1, model.mID);
    databaseStatement.bindLong(start + 2, model.identifier);
    databaseStatement.bindStringOrNull(start + 3, model.complaintDescription);
    databaseStatement.bindLong(start + 4, model.taskID);
    databaseStatement.bindNumberOrNull(start + 5, model.submittedOn != null ? typeConverterDateTimeConverter.getDBValue(model.submittedOn) : null);
    databaseStatement.bindNumberOrNull(start + 6, model.updatedOn != null ? typeConverterDateTimeConverter.getDBValue(model.updatedOn) : null);
    databaseStatement.bindNumberOrNull(start + 7, model.deletedAt != null ? typeConverterDateTimeConverter.getDBValue(model.deletedAt) : null);
    databaseStatement.bindLong(start + 8, model.db_task_id);
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement,
      HealthCompliantModel model) {
    // autoID takes placeholder 1 of the nine-column compiled insert, so the remaining columns are
    // bound from position 2 onward.
    databaseStatement.bindLong(1 , model.autoID);
    bindToInsertStatement(databaseStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      HealthCompliantModel model) {
    // Positions 1 to 9 fill the SET list of getUpdateStatementQuery in column order, and position
    // 10 binds autoID again for its WHERE clause; setting autoID to its own value leaves the key
    // unchanged.
    databaseStatement.bindLong(1 , model.autoID);
    databaseStatement.bindLong(2, model.mID);
    databaseStatement.bindLong(3, model.identifier);
    databaseStatement.bindStringOrNull(4, model.complaintDescription);
    databaseStatement.bindLong(5, model.taskID);
    databaseStatement.bindNumberOrNull(6, model.submittedOn != null ? typeConverterDateTimeConverter.getDBValue(model.submittedOn) : null);
    databaseStatement.bindNumberOrNull(7, model.updatedOn != null ? typeConverterDateTimeConverter.getDBValue(model.updatedOn) : null);
    databaseStatement.bindNumberOrNull(8, model.deletedAt != null ? typeConverterDateTimeConverter.getDBValue(model.deletedAt) : null);
    databaseStatement.bindLong(9, model.db_task_id);
    databaseStatement.bindLong(10 , model.autoID);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      HealthCompliantModel model) {
    // The only placeholder in getDeleteStatementQuery is the WHERE autoID, so a delete depends on
    // the model's autoID alone.
    databaseStatement.bindLong(1 , model.autoID);
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, HealthCompliantModel model) {
    // The OrDefault reads fall back to the type's default when the column is absent from the
    // cursor or holds NULL, so a query selecting only some columns still loads.
    model.autoID = flowCursor.getIntOrDefault("autoID");
    model.mID = flowCursor.getLongOrDefault("mID");
    model.identifier = flowCursor.getLongOrDefault("identifier");
    model.complaintDescription = flowCursor.getStringOrDefault("complaintDescription");
    model.taskID = flowCursor.getLongOrDefault("taskID");
    // An index of -1 means the query did not select submittedOn; that case and a NULL value both
    // pass null to the converter, so the converter alone decides what a missing date becomes.
    int index_submittedOn = flowCursor.getColumnIndex("submittedOn");
    if (index_submittedOn != -1 && !flowCursor.isNull(index_submittedOn)) {
      model.submittedOn = typeConverterDateTimeConverter.getModelValue(flowCursor.getLong(index_submittedOn));
    } else {
      model.submittedOn = typeConverterDateTimeConverter.getModelValue(null);
    }
    int index_updatedOn = flowCursor.getColumnIndex("updatedOn");
    if (index_updatedOn != -1 && !flowCursor.isNull(index_updatedOn)) {
      model.updatedOn = typeConverterDateTimeConverter.getModelValue(flowCursor.getLong(index_updatedOn));
    } else {
      model.updatedOn = typeConverterDateTimeConverter.getModelValue(null);
    }
    int index_deletedAt = flowCursor.getColumnIndex("deletedAt");
    if (index_deletedAt != -1 && !flowCursor.isNull(index_deletedAt)) {
      model.deletedAt = typeConverterDateTimeConverter.getModelValue(flowCursor.getLong(index_deletedAt));
    } else {
      model.deletedAt = typeConverterDateTimeConverter.getModelValue(null);
    }
    model.db_task_id = flowCursor.getLongOrDefault("db_task_id");
  }

  @Override
  public final boolean exists(HealthCompliantModel model, DatabaseWrapper wrapper) {
    // An autoID of 0 or below returns false without touching the database; otherwise it checks
    // whether any row has the same autoID.
    return model.autoID > 0 && SQLite.selectCountOf()
    .from(HealthCompliantModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(HealthCompliantModel model) {
    // Matches on autoID alone, so two models with equal autoID count as the same row regardless of
    // their other fields.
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
    // Lists all nine columns including autoID, in the order bindToStatement fills them.
    return "INSERT OR IGNORE INTO `HealthCompliantModel`(`autoID`,`mID`,`identifier`,`complaintDescription`,`taskID`,`submittedOn`,`updatedOn`,`deletedAt`,`db_task_id`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // autoID is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite hands out increasing ids and does not
    // reuse ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `HealthCompliantModel`(`autoID` INTEGER PRIMARY KEY AUTOINCREMENT, `mID` INTEGER, `identifier` INTEGER, `complaintDescription` TEXT, `taskID` INTEGER, `submittedOn` TEXT, `updatedOn` TEXT, `deletedAt` TEXT, `db_task_id` INTEGER)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `HealthCompliantModel` WHERE `autoID`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits autoID so SQLite assigns it; its eight placeholders pair with bindToInsertStatement
    // called with start 0.
    return "INSERT OR IGNORE INTO `HealthCompliantModel`(`mID`,`identifier`,`complaintDescription`,`taskID`,`submittedOn`,`updatedOn`,`deletedAt`,`db_task_id`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`HealthCompliantModel`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Ten placeholders, nine for the SET list and the tenth for the WHERE clause, all filled by
    // bindToUpdateStatement.
    return "UPDATE OR REPLACE `HealthCompliantModel` SET `autoID`=?,`mID`=?,`identifier`=?,`complaintDescription`=?,`taskID`=?,`submittedOn`=?,`updatedOn`=?,`deletedAt`=?,`db_task_id`=? WHERE `autoID`=?";
  }
}
