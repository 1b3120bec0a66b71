/*
 * Adapts ConfigModel objects to the `ConfigModel` table. Writes bind the four text columns after
 * an optional leading autoID slot, reads copy each column back into the model, and the key-based
 * methods match rows on autoID only. Inserts that omit autoID get a new key from SQLite, which
 * AutoIncrementModelSaver pushes into the model through updateAutoIncrement.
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
public final class ConfigModel_Table extends ModelAdapter<ConfigModel> {

  /**
   * Typed as Integer because the model keeps its key in an int field.
   */
  public static final Property<Integer> autoID = new Property<Integer>(ConfigModel.class, "autoID");

  public static final Property<String> firstName = new Property<String>(ConfigModel.class, "firstName");

  public static final Property<String> lastName = new Property<String>(ConfigModel.class, "lastName");

  public static final Property<String> participantID = new Property<String>(ConfigModel.class, "participantID");

  public static final Property<String> help = new Property<String>(ConfigModel.class, "help");

  /**
   * Listed in the same order as the creation query and the compiled insert.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{autoID, firstName, lastName, participantID, help};

  public ConfigModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ConfigModel> getModelClass() {
    return ConfigModel.class;
  }

  @Override
  public final ConfigModel newInstance() {
    return new ConfigModel();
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
    // Column names are matched in their backtick-quoted form. Any name outside these five throws
    // IllegalArgumentException.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`autoID`":
        return autoID;
      case "`firstName`":
        return firstName;
      case "`lastName`":
        return lastName;
      case "`participantID`":
        return participantID;
      case "`help`":
        return help;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(ConfigModel model, Number id) {
    // intValue narrows SQLite's 64-bit row id. An id above 2147483647 would wrap to a negative
    // number in the model.
    model.autoID = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(ConfigModel model) {
    return model.autoID;
  }

  @Override
  public final ModelSaver<ConfigModel> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      ConfigModel model) {
    // A null name or help string is put into the values as-is and stored as SQL NULL.
    contentValues.put("`firstName`", model.firstName);
    contentValues.put("`lastName`", model.lastName);
    contentValues.put("`participantID`", model.participantID);
    contentValues.put("`help`", model.help);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      ConfigModel model) {
    contentValues.put("`autoID`", model.autoID);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      ConfigModel model, int start) {
    // bindStringOrNull binds NULL for a null field. The fields fill slots start+1 through start+4,
    // so start 0 fits the four placeholders of getInsertStatementQuery.
    databaseStatement.bindStringOrNull(start + 1, model.firstName);
    databaseStatement.bindStringOrNull(start + 2, model.lastName);
    databaseStatement.bindStringOrNull(start + 3, model.participantID);
    databaseStatement.bindStringOrNull(start + 4, model.help);
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement,
      ConfigModel model) {
    // Slot 1 takes autoID and the text fields follow in slots 2 to 5, matching the five
    // placeholders of the compiled insert.
    databaseStatement.bindLong(1 , model.autoID);
    bindToInsertStatement(databaseStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      ConfigModel model) {
    // Six placeholders: slots 1 to 5 set every column and slot 6 is the WHERE key. The key is
    // written back unchanged.
    databaseStatement.bindLong(1, model.autoID);
    databaseStatement.bindStringOrNull(2, model.firstName);
    databaseStatement.bindStringOrNull(3, model.lastName);
    databaseStatement.bindStringOrNull(4, model.participantID);
    databaseStatement.bindStringOrNull(5, model.help);
    databaseStatement.bindLong(6 , model.autoID);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      ConfigModel model) {
    databaseStatement.bindLong(1 , model.autoID);
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, ConfigModel model) {
    // A column that is absent from the cursor gives 0 for autoID and null for the strings, so a
    // narrow projection leaves the other fields empty.
    model.autoID = flowCursor.getIntOrDefault("autoID");
    model.firstName = flowCursor.getStringOrDefault("firstName");
    model.lastName = flowCursor.getStringOrDefault("lastName");
    model.participantID = flowCursor.getStringOrDefault("participantID");
    model.help = flowCursor.getStringOrDefault("help");
  }

  @Override
  public final boolean exists(ConfigModel model, DatabaseWrapper wrapper) {
    // A model with autoID 0 has never been saved, so no query runs for it.
    return model.autoID > 0 && SQLite.selectCountOf()
    .from(ConfigModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ConfigModel model) {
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
    // An explicit autoID that matches an existing row is dropped silently because of OR IGNORE.
    return "INSERT OR IGNORE INTO `ConfigModel`(`autoID`,`firstName`,`lastName`,`participantID`,`help`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets table creation run again without failing. AUTOINCREMENT stops SQLite from
    // reusing the key of a deleted row.
    return "CREATE TABLE IF NOT EXISTS `ConfigModel`(`autoID` INTEGER PRIMARY KEY AUTOINCREMENT, `firstName` TEXT, `lastName` TEXT, `participantID` TEXT, `help` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ConfigModel` WHERE `autoID`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Without autoID, each successful insert adds a new row with a fresh key, so repeated inserts
    // accumulate rows.
    return "INSERT OR IGNORE INTO `ConfigModel`(`firstName`,`lastName`,`participantID`,`help`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`ConfigModel`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Under OR REPLACE, a conflicting row is removed rather than making the update fail.
    return "UPDATE OR REPLACE `ConfigModel` SET `autoID`=?,`firstName`=?,`lastName`=?,`participantID`=?,`help`=? WHERE `autoID`=?";
  }
}
