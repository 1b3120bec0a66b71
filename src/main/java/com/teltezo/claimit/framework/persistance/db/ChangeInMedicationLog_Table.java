/*
 * Maps ChangeInMedicationLog objects to the `ChangeInMedicationLog` SQLite table. It exposes the
 * two columns as query properties, binds model fields into the insert, update and delete
 * statements, reads rows back from a cursor, and supplies the SQL text. Plain inserts leave autoID
 * out so SQLite assigns it, and AutoIncrementModelSaver then stores the assigned id through
 * updateAutoIncrement. Update, delete and exists all find the row by autoID alone.
 */
package com.teltezo.claimit.framework.persistance.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * This is generated code. Please do not modify and instead use the annotations
 * {@link com.raizlabs.android.dbflow.annotation.Column},
 * {@link com.raizlabs.android.dbflow.annotation.PrimaryKey},
 * {@link com.raizlabs.android.dbflow.annotation.ForeignKey}, etc.
 */
@SuppressWarnings("NullableProblems")
public final class ChangeInMedicationLog_Table extends ModelAdapter<ChangeInMedicationLog> {

  /**
   * A column handle for building where clauses; for example, autoID.eq(5) matches the row whose
   * key is 5.
   */
  public static final Property<Long> autoID = new Property<Long>(ChangeInMedicationLog.class, "autoID");

  public static final Property<Long> taskID = new Property<Long>(ChangeInMedicationLog.class, "taskID");

  /**
   * Kept in the same order as the columns in the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{autoID, taskID};

  public ChangeInMedicationLog_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ChangeInMedicationLog> getModelClass() {
    return ChangeInMedicationLog.class;
  }

  @Override
  public final ChangeInMedicationLog newInstance() {
    return new ChangeInMedicationLog();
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
    // quoteIfNeeded wraps a bare name in backticks, so "taskID" and "`taskID`" reach the same
    // case. An unknown name throws instead of returning null.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`autoID`":
        return autoID;
      case "`taskID`":
        return taskID;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(ChangeInMedicationLog model, Number id) {
    // Receives SQLite's row id after an insert. longValue keeps the full 64-bit value.
    model.autoID = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(ChangeInMedicationLog model) {
    return model.autoID;
  }

  @Override
  public final ModelSaver<ChangeInMedicationLog> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      ChangeInMedicationLog model) {
    // autoID is left out here, so this insert path lets SQLite number the row.
    contentValues.put("`taskID`", model.taskID);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      ChangeInMedicationLog model) {
    contentValues.put("`autoID`", model.autoID);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      ChangeInMedicationLog model, int start) {
    // The offset lets callers reserve earlier slots. With start 0, taskID fills the only
    // placeholder of getInsertStatementQuery.
    databaseStatement.bindLong(start + 1, model.taskID);
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement,
      ChangeInMedicationLog model) {
    // autoID goes into slot 1, then start 1 puts taskID into slot 2, matching the two placeholders
    // of getCompiledStatementQuery.
    databaseStatement.bindLong(1 , model.autoID);
    bindToInsertStatement(databaseStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      ChangeInMedicationLog model) {
    // Slots 1 and 2 set the columns and slot 3 is the WHERE key. Because both take the same
    // autoID, an update never moves a row to a new key.
    databaseStatement.bindLong(1, model.autoID);
    databaseStatement.bindLong(2, model.taskID);
    databaseStatement.bindLong(3 , model.autoID);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      ChangeInMedicationLog model) {
    databaseStatement.bindLong(1 , model.autoID);
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, ChangeInMedicationLog model) {
    // A column that is missing from the projection or is NULL is read as 0.
    model.autoID = flowCursor.getLongOrDefault("autoID");
    model.taskID = flowCursor.getLongOrDefault("taskID");
  }

  @Override
  public final boolean exists(ChangeInMedicationLog model, DatabaseWrapper wrapper) {
    // SQLite autoincrement keys start at 1, so an unsaved model with autoID 0 skips the query and
    // reports false. Any other value counts the rows that match its key.
    return model.autoID > 0 && SQLite.selectCountOf()
    .from(ChangeInMedicationLog.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ChangeInMedicationLog model) {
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
    // This form binds autoID explicitly. Under OR IGNORE, a key that already exists leaves the old
    // row untouched and inserts nothing, without throwing.
    return "INSERT OR IGNORE INTO `ChangeInMedicationLog`(`autoID`,`taskID`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ChangeInMedicationLog`(`autoID` INTEGER PRIMARY KEY AUTOINCREMENT, `taskID` INTEGER)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ChangeInMedicationLog` WHERE `autoID`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR IGNORE INTO `ChangeInMedicationLog`(`taskID`) VALUES (?)";
  }

  @Override
  public final String getTableName() {
    return "`ChangeInMedicationLog`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Under OR REPLACE, if the new values clash with a uniqueness constraint held by another row,
    // SQLite deletes that row before applying the update.
    return "UPDATE OR REPLACE `ChangeInMedicationLog` SET `autoID`=?,`taskID`=? WHERE `autoID`=?";
  }
}
