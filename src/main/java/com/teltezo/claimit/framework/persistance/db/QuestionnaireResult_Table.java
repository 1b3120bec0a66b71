/*
 * Maps QuestionnaireResult objects to the QuestionnaireResult SQLite table and back. Static
 * properties name the three columns for query building, the bind methods fill statement parameters
 * in the exact column order of the SQL strings below, and loadFromCursor fills a model from a row.
 * Date passes through this adapter's single LocalDateConverter to TEXT and back. autoID is left
 * out of the plain insert so that SQLite assigns it, and updateAutoIncrement writes the new key
 * back into the model. Inserts ignore conflicts; updates replace on conflict.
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
import com.teltezo.claimit.framework.persistance.db.converters.LocalDateConverter;

import org.joda.time.LocalDate;

/**
 * This is generated code. Please do not modify and instead use the annotations
 * {@link com.raizlabs.android.dbflow.annotation.Column},
 * {@link com.raizlabs.android.dbflow.annotation.PrimaryKey},
 * {@link com.raizlabs.android.dbflow.annotation.ForeignKey}, etc.
 */
@SuppressWarnings("NullableProblems")
public final class QuestionnaireResult_Table extends ModelAdapter<QuestionnaireResult> {

  public static final Property<Long> autoID = new Property<Long>(QuestionnaireResult.class, "autoID");

  public static final Property<Long> taskID = new Property<Long>(QuestionnaireResult.class, "taskID");

  /**
   * The getter fetches this table's adapter from FlowManager and reuses its converter field. A
   * query value given as a LocalDate is therefore turned into the same TEXT form that the bind
   * methods store.
   */
  public static final TypeConvertedProperty<String, LocalDate>
      Date = new TypeConvertedProperty<String, LocalDate>(QuestionnaireResult.class, "Date", true,
          new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> modelClass) {
              return ((QuestionnaireResult_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterLocalDateConverter;
            }
          });

  /**
   * Same column order as getCreationQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{autoID, taskID, Date};

  /**
   * One converter instance per adapter; the static Date property reaches it through FlowManager.
   */
  private final LocalDateConverter typeConverterLocalDateConverter = new LocalDateConverter();

  public QuestionnaireResult_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<QuestionnaireResult> getModelClass() {
    return QuestionnaireResult.class;
  }

  @Override
  public final QuestionnaireResult newInstance() {
    return new QuestionnaireResult();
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
    // quoteIfNeeded backticks a bare name, so "taskID" and "`taskID`" reach the same case. Any
    // other name throws instead of returning null.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`autoID`":
        return autoID;
      case "`taskID`":
        return taskID;
      case "`Date`":
        return Date;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(QuestionnaireResult model, Number id) {
    // Receives the row id SQLite assigned after an insert; longValue keeps the full 64-bit value.
    model.autoID = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(QuestionnaireResult model) {
    return model.autoID;
  }

  @Override
  public final ModelSaver<QuestionnaireResult> createSingleModelSaver() {
    // The saver reads and writes the key through getAutoIncrementingId and updateAutoIncrement.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      QuestionnaireResult model) {
    // autoID is not put here, matching the two columns of getInsertStatementQuery. A null Date is
    // stored as SQL NULL without calling the converter.
    contentValues.put("`taskID`", model.taskID);
    contentValues.put("`Date`", model.Date != null ? typeConverterLocalDateConverter.getDBValue(model.Date) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      QuestionnaireResult model) {
    // autoID goes first, then the same two values as an insert, giving all three columns.
    contentValues.put("`autoID`", model.autoID);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      QuestionnaireResult model, int start) {
    // Positions are offset by start. With start 0, taskID binds to 1 and Date to 2, as the
    // two-column insert query expects; bindToStatement passes 1, which shifts them to 2 and 3
    // behind autoID.
    databaseStatement.bindLong(start + 1, model.taskID);
    databaseStatement.bindStringOrNull(start + 2, model.Date != null ? typeConverterLocalDateConverter.getDBValue(model.Date) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement,
      QuestionnaireResult model) {
    databaseStatement.bindLong(1 , model.autoID);
    bindToInsertStatement(databaseStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      QuestionnaireResult model) {
    // Parameters 1 to 3 fill the SET list and 4 fills the WHERE clause. autoID is therefore bound
    // twice, and an update keeps the row on its own key.
    databaseStatement.bindLong(1, model.autoID);
    databaseStatement.bindLong(2, model.taskID);
    databaseStatement.bindStringOrNull(3, model.Date != null ? typeConverterLocalDateConverter.getDBValue(model.Date) : null);
    databaseStatement.bindLong(4 , model.autoID);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      QuestionnaireResult model) {
    databaseStatement.bindLong(1 , model.autoID);
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, QuestionnaireResult model) {
    // The OrDefault reads give 0 when the column is absent from the cursor or NULL, so a partial
    // select leaves autoID and taskID at 0.
    model.autoID = flowCursor.getLongOrDefault("autoID");
    model.taskID = flowCursor.getLongOrDefault("taskID");
    // -1 means the cursor has no Date column. In that case, and for a NULL value,
    // getModelValue(null) decides what Date becomes.
    int index_Date = flowCursor.getColumnIndex("Date");
    if (index_Date != -1 && !flowCursor.isNull(index_Date)) {
      model.Date = typeConverterLocalDateConverter.getModelValue(flowCursor.getString(index_Date));
    } else {
      model.Date = typeConverterLocalDateConverter.getModelValue(null);
    }
  }

  @Override
  public final boolean exists(QuestionnaireResult model, DatabaseWrapper wrapper) {
    // A model with autoID 0 or less is reported absent without any query. An unsaved model holds 0
    // until an insert sets its key.
    return model.autoID > 0 && SQLite.selectCountOf()
    .from(QuestionnaireResult.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(QuestionnaireResult model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matches on the primary key alone; exists builds its COUNT query from this clause.
    clause.and(autoID.eq(model.autoID));
    return clause;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "autoID";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Differs from getInsertStatementQuery only by also naming autoID. bindToStatement fills its
    // three parameters, with autoID at 1.
    return "INSERT OR IGNORE INTO `QuestionnaireResult`(`autoID`,`taskID`,`Date`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an already created table unchanged, so a column added here does not
    // reach an existing database through this query.
    return "CREATE TABLE IF NOT EXISTS `QuestionnaireResult`(`autoID` INTEGER PRIMARY KEY AUTOINCREMENT, `taskID` INTEGER, `Date` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `QuestionnaireResult` WHERE `autoID`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR IGNORE INTO `QuestionnaireResult`(`taskID`,`Date`) VALUES (?,?)";
  }

  @Override
  public final String getTableName() {
    return "`QuestionnaireResult`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `QuestionnaireResult` SET `autoID`=?,`taskID`=?,`Date`=? WHERE `autoID`=?";
  }
}
