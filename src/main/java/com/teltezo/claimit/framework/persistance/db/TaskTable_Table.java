/*
 * Maps TaskTable objects to the 45-column TaskTable SQLite table and back. Static properties name
 * each column for queries, the bind methods fill statement parameters in the order of the column
 * lists in the SQL strings, and loadFromCursor copies a row back into a model. Booleans become
 * INTEGER 1 or 0, taskType its name() text, the DateTime fields a Long through DateTimeConverter
 * and date a TEXT through LocalDateConverter; both converters are single instances held by this
 * adapter. id is a primary key the caller sets, so every insert carries it. Inserts ignore a clash
 * on id; updates replace.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.teltezo.claimit.framework.persistance.db.converters.DateTimeConverter;
import com.teltezo.claimit.framework.persistance.db.converters.LocalDateConverter;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * This is generated code. Please do not modify and instead use the annotations
 * {@link com.raizlabs.android.dbflow.annotation.Column},
 * {@link com.raizlabs.android.dbflow.annotation.PrimaryKey},
 * {@link com.raizlabs.android.dbflow.annotation.ForeignKey}, etc.
 */
@SuppressWarnings("NullableProblems")
public final class TaskTable_Table extends ModelAdapter<TaskTable> {

  /**
   * Primary key column. Nothing in this adapter assigns it, so two models saved with the same id
   * address one row.
   */
  public static final Property<Long> id = new Property<Long>(TaskTable.class, "id");

  public static final Property<String> label = new Property<String>(TaskTable.class, "label");

  public static final Property<Long> taskId = new Property<Long>(TaskTable.class, "taskId");

  public static final Property<String> taskTitle = new Property<String>(TaskTable.class, "taskTitle");

  public static final Property<String> taskIcon = new Property<String>(TaskTable.class, "taskIcon");

  public static final Property<String> color = new Property<String>(TaskTable.class, "color");

  /**
   * Stored as the enum constant's name() text. Rows saved under a name that no longer matches a
   * TaskType constant load with taskType null.
   */
  public static final Property<TaskTable.TaskType> taskType = new Property<TaskTable.TaskType>(TaskTable.class, "taskType");

  /**
   * The getter looks up this adapter through FlowManager and returns its shared DateTimeConverter,
   * so query values given as DateTime become the same Long the bind methods store. activeEndTime
   * and completedDate work the same way.
   */
  public static final TypeConvertedProperty<Long, DateTime>
      activeStartTime = new TypeConvertedProperty<Long, DateTime>(TaskTable.class, "activeStartTime", true,
          new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> modelClass) {
              return ((TaskTable_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterDateTimeConverter;
            }
          });

  public static final TypeConvertedProperty<Long, DateTime>
      activeEndTime = new TypeConvertedProperty<Long, DateTime>(TaskTable.class, "activeEndTime", true,
          new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> modelClass) {
              return ((TaskTable_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterDateTimeConverter;
            }
          });

  /**
   * Same lookup, but for LocalDateConverter, which turns date into TEXT.
   */
  public static final TypeConvertedProperty<String, LocalDate>
      date = new TypeConvertedProperty<String, LocalDate>(TaskTable.class, "date", true,
          new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> modelClass) {
              return ((TaskTable_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterLocalDateConverter;
            }
          });

  /**
   * This and the following Boolean columns are stored as INTEGER 1 or 0 and read back with
   * getBooleanOrDefault.
   */
  public static final Property<Boolean> timeDependent = new Property<Boolean>(TaskTable.class, "timeDependent");

  public static final Property<Boolean> isExpired = new Property<Boolean>(TaskTable.class, "isExpired");

  public static final Property<Boolean> taskDate = new Property<Boolean>(TaskTable.class, "taskDate");

  public static final Property<Boolean> active = new Property<Boolean>(TaskTable.class, "active");

  public static final Property<Boolean> completed = new Property<Boolean>(TaskTable.class, "completed");

  public static final Property<Boolean> mustComplete = new Property<Boolean>(TaskTable.class, "mustComplete");

  public static final Property<Boolean> stageCompletion = new Property<Boolean>(TaskTable.class, "stageCompletion");

  /**
   * dependencyTaskId, groupId and dependencyGroupId are bound with bindLong, so they are never
   * written as SQL NULL; a NULL or missing column loads as 0.
   */
  public static final Property<Long> dependencyTaskId = new Property<Long>(TaskTable.class, "dependencyTaskId");

  public static final Property<Integer> groupId = new Property<Integer>(TaskTable.class, "groupId");

  public static final Property<Integer> dependencyGroupId = new Property<Integer>(TaskTable.class, "dependencyGroupId");

  public static final Property<String> path = new Property<String>(TaskTable.class, "path");

  /**
   * Uses the same converter as the active times and is loaded back through the same -1/NULL check.
   */
  public static final TypeConvertedProperty<Long, DateTime>
      completedDate = new TypeConvertedProperty<Long, DateTime>(TaskTable.class, "completedDate", true,
          new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public TypeConverter getTypeConverter(Class<?> modelClass) {
              return ((TaskTable_Table) FlowManager.getInstanceAdapter(modelClass)).typeConverterDateTimeConverter;
            }
          });

  /**
   * popups, taskFields, answers and the other String columns that follow are stored as TEXT
   * exactly as given. A null binds as SQL NULL, and the adapter never parses the content.
   */
  public static final Property<String> popups = new Property<String>(TaskTable.class, "popups");

  public static final Property<String> taskFields = new Property<String>(TaskTable.class, "taskFields");

  public static final Property<String> answers = new Property<String>(TaskTable.class, "answers");

  public static final Property<String> completionButtonTitle = new Property<String>(TaskTable.class, "completionButtonTitle");

  public static final Property<String> completionMessage = new Property<String>(TaskTable.class, "completionMessage");

  public static final Property<Boolean> approvalRequired = new Property<Boolean>(TaskTable.class, "approvalRequired");

  public static final Property<Boolean> approved = new Property<Boolean>(TaskTable.class, "approved");

  public static final Property<Boolean> isRejected = new Property<Boolean>(TaskTable.class, "isRejected");

  public static final Property<String> rejectReason = new Property<String>(TaskTable.class, "rejectReason");

  public static final Property<Boolean> isArchived = new Property<Boolean>(TaskTable.class, "isArchived");

  public static final Property<String> documentContent = new Property<String>(TaskTable.class, "documentContent");

  public static final Property<String> stageDetails = new Property<String>(TaskTable.class, "stageDetails");

  public static final Property<String> stageName = new Property<String>(TaskTable.class, "stageName");

  public static final Property<String> participantId = new Property<String>(TaskTable.class, "participantId");

  public static final Property<String> createdAt = new Property<String>(TaskTable.class, "createdAt");

  public static final Property<String> updatedAt = new Property<String>(TaskTable.class, "updatedAt");

  public static final Property<String> taskDetails = new Property<String>(TaskTable.class, "taskDetails");

  public static final Property<String> submittedAt = new Property<String>(TaskTable.class, "submittedAt");

  public static final Property<String> taskTitleAL = new Property<String>(TaskTable.class, "taskTitleAL");

  public static final Property<String> taskDescAL = new Property<String>(TaskTable.class, "taskDescAL");

  public static final Property<Integer> stageId = new Property<Integer>(TaskTable.class, "stageId");

  /**
   * Bound with bindLong like stageId; a missing or NULL column loads as 0.
   */
  public static final Property<Integer> timesCompleted = new Property<Integer>(TaskTable.class, "timesCompleted");

  /**
   * Written and read through TaskTable's getEicChoiceListData and setEicChoiceListData rather than
   * the field, so whatever those accessors do runs on every save and load.
   */
  public static final Property<String> eicChoiceListData = new Property<String>(TaskTable.class, "eicChoiceListData");

  /**
   * Same order as the columns in getCreationQuery and in the insert column list.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, label, taskId, taskTitle, taskIcon, color, taskType, activeStartTime, activeEndTime, date, timeDependent, isExpired, taskDate, active, completed, mustComplete, stageCompletion, dependencyTaskId, groupId, dependencyGroupId, path, completedDate, popups, taskFields, answers, completionButtonTitle, completionMessage, approvalRequired, approved, isRejected, rejectReason, isArchived, documentContent, stageDetails, stageName, participantId, createdAt, updatedAt, taskDetails, submittedAt, taskTitleAL, taskDescAL, stageId, timesCompleted, eicChoiceListData};

  /**
   * One instance per adapter, shared by activeStartTime, activeEndTime and completedDate and
   * reached from the static properties through FlowManager.
   */
  private final DateTimeConverter typeConverterDateTimeConverter = new DateTimeConverter();

  /**
   * Serves only the date column.
   */
  private final LocalDateConverter typeConverterLocalDateConverter = new LocalDateConverter();

  public TaskTable_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<TaskTable> getModelClass() {
    return TaskTable.class;
  }

  @Override
  public final TaskTable newInstance() {
    // Returns an empty model that loadFromCursor then fills field by field.
    return new TaskTable();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // Pairs with the OR REPLACE in getUpdateStatementQuery.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Pairs with INSERT OR IGNORE. An insert whose id already exists is skipped without error and
    // the stored row stays as it was, so changing an existing row needs the update path.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded backticks a bare name, so "label" and "`label`" reach the same case. A name
    // not in this table throws IllegalArgumentException.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`":
        return id;
      case "`label`":
        return label;
      case "`taskId`":
        return taskId;
      case "`taskTitle`":
        return taskTitle;
      case "`taskIcon`":
        return taskIcon;
      case "`color`":
        return color;
      case "`taskType`":
        return taskType;
      case "`activeStartTime`":
        return activeStartTime;
      case "`activeEndTime`":
        return activeEndTime;
      case "`date`":
        return date;
      case "`timeDependent`":
        return timeDependent;
      case "`isExpired`":
        return isExpired;
      case "`taskDate`":
        return taskDate;
      case "`active`":
        return active;
      case "`completed`":
        return completed;
      case "`mustComplete`":
        return mustComplete;
      case "`stageCompletion`":
        return stageCompletion;
      case "`dependencyTaskId`":
        return dependencyTaskId;
      case "`groupId`":
        return groupId;
      case "`dependencyGroupId`":
        return dependencyGroupId;
      case "`path`":
        return path;
      case "`completedDate`":
        return completedDate;
      case "`popups`":
        return popups;
      case "`taskFields`":
        return taskFields;
      case "`answers`":
        return answers;
      case "`completionButtonTitle`":
        return completionButtonTitle;
      case "`completionMessage`":
        return completionMessage;
      case "`approvalRequired`":
        return approvalRequired;
      case "`approved`":
        return approved;
      case "`isRejected`":
        return isRejected;
      case "`rejectReason`":
        return rejectReason;
      case "`isArchived`":
        return isArchived;
      case "`documentContent`":
        return documentContent;
      case "`stageDetails`":
        return stageDetails;
      case "`stageName`":
        return stageName;
      case "`participantId`":
        return participantId;
      case "`createdAt`":
        return createdAt;
      case "`updatedAt`":
        return updatedAt;
      case "`taskDetails`":
        return taskDetails;
      case "`submittedAt`":
        return submittedAt;
      case "`taskTitleAL`":
        return taskTitleAL;
      case "`taskDescAL`":
        return taskDescAL;
      case "`stageId`":
        return stageId;
      case "`timesCompleted`":
        return timesCompleted;
      case "`eicChoiceListData`":
        return eicChoiceListData;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns the shared static array itself, so a change to its entries would be seen by every
    // caller.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      TaskTable model) {
    // Puts every column, id included, because SQLite does not assign id here. Null DateTime,
    // LocalDate and taskType values become SQL NULL without calling a converter or name().
    contentValues.put("`id`", model.id);
    contentValues.put("`label`", model.label);
    contentValues.put("`taskId`", model.taskId);
    contentValues.put("`taskTitle`", model.taskTitle);
    contentValues.put("`taskIcon`", model.taskIcon);
    contentValues.put("`color`", model.color);
    // name() gives the constant's identifier text, which valueOf in loadFromCursor turns back into
    // the constant.
    contentValues.put("`taskType`", model.taskType != null ? model.taskType.name() : null);
    contentValues.put("`activeStartTime`", model.activeStartTime != null ? typeConverterDateTimeConverter.getDBValue(model.activeStartTime) : null);
    contentValues.put("`activeEndTime`", model.activeEndTime != null ? typeConverterDateTimeConverter.getDBValue(model.activeEndTime) : null);
    contentValues.put("`date`", model.date != null ? typeConverterLocalDateConverter.getDBValue(model.date) : null);
    // true is stored as 1 and false as 0, since SQLite has no boolean type.
    contentValues.put("`timeDependent`", model.timeDependent ? 1 : 0);
    contentValues.put("`isExpired`", model.isExpired ? 1 : 0);
    contentValues.put("`taskDate`", model.taskDate ? 1 : 0);
    contentValues.put("`active`", model.active ? 1 : 0);
    contentValues.put("`completed`", model.completed ? 1 : 0);
    contentValues.put("`mustComplete`", model.mustComplete ? 1 : 0);
    contentValues.put("`stageCompletion`", model.stageCompletion ? 1 : 0);
    contentValues.put("`dependencyTaskId`", model.dependencyTaskId);
    contentValues.put("`groupId`", model.groupId);
    contentValues.put("`dependencyGroupId`", model.dependencyGroupId);
    contentValues.put("`path`", model.path);
    contentValues.put("`completedDate`", model.completedDate != null ? typeConverterDateTimeConverter.getDBValue(model.completedDate) : null);
    contentValues.put("`popups`", model.popups);
    contentValues.put("`taskFields`", model.taskFields);
    contentValues.put("`answers`", model.answers);
    contentValues.put("`completionButtonTitle`", model.completionButtonTitle);
    contentValues.put("`completionMessage`", model.completionMessage);
    contentValues.put("`approvalRequired`", model.approvalRequired ? 1 : 0);
    contentValues.put("`approved`", model.approved ? 1 : 0);
    contentValues.put("`isRejected`", model.isRejected ? 1 : 0);
    contentValues.put("`rejectReason`", model.rejectReason);
    contentValues.put("`isArchived`", model.isArchived ? 1 : 0);
    contentValues.put("`documentContent`", model.documentContent);
    contentValues.put("`stageDetails`", model.stageDetails);
    contentValues.put("`stageName`", model.stageName);
    contentValues.put("`participantId`", model.participantId);
    contentValues.put("`createdAt`", model.createdAt);
    contentValues.put("`updatedAt`", model.updatedAt);
    contentValues.put("`taskDetails`", model.taskDetails);
    contentValues.put("`submittedAt`", model.submittedAt);
    contentValues.put("`taskTitleAL`", model.taskTitleAL);
    contentValues.put("`taskDescAL`", model.taskDescAL);
    contentValues.put("`stageId`", model.stageId);
    contentValues.put("`timesCompleted`", model.timesCompleted);
    contentValues.put("`eicChoiceListData`", model.getEicChoiceListData());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      TaskTable model) {
    // Insert values already hold id, so content values need no extra key step and are identical to
    // insert values.
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      TaskTable model, int start) {
    // Each parameter number is start plus the column's position. With start 0, id binds to 1 and
    // eicChoiceListData to 45, filling the 45 placeholders of the insert query. A column added or
    // moved must be changed here, in bindToUpdateStatement, in loadFromCursor and in all four SQL
    // strings together.
    databaseStatement.bindLong(start + 1, model.id);
    databaseStatement.bindStringOrNull(start + 2, model.label);
    databaseStatement.bindLong(start + 3, model.taskId);
    databaseStatement.bindStringOrNull(start + 4, model.taskTitle);
    databaseStatement.bindStringOrNull(start + 5, model.taskIcon);
    databaseStatement.bindStringOrNull(start + 6, model.color);
    databaseStatement.bindStringOrNull(start + 7, model.taskType != null ? model.taskType.name() : null);
    // bindNumberOrNull lets a null DateTime bind SQL NULL; otherwise the converter's Long fills
    // the INTEGER column.
    databaseStatement.bindNumberOrNull(start + 8, model.activeStartTime != null ? typeConverterDateTimeConverter.getDBValue(model.activeStartTime) : null);
    databaseStatement.bindNumberOrNull(start + 9, model.activeEndTime != null ? typeConverterDateTimeConverter.getDBValue(model.activeEndTime) : null);
    databaseStatement.bindStringOrNull(start + 10, model.date != null ? typeConverterLocalDateConverter.getDBValue(model.date) : null);
    // Flags and the numeric id-like fields use bindLong, so these parameters are never NULL.
    databaseStatement.bindLong(start + 11, model.timeDependent ? 1 : 0);
    databaseStatement.bindLong(start + 12, model.isExpired ? 1 : 0);
    databaseStatement.bindLong(start + 13, model.taskDate ? 1 : 0);
    databaseStatement.bindLong(start + 14, model.active ? 1 : 0);
    databaseStatement.bindLong(start + 15, model.completed ? 1 : 0);
    databaseStatement.bindLong(start + 16, model.mustComplete ? 1 : 0);
    databaseStatement.bindLong(start + 17, model.stageCompletion ? 1 : 0);
    databaseStatement.bindLong(start + 18, model.dependencyTaskId);
    databaseStatement.bindLong(start + 19, model.groupId);
    databaseStatement.bindLong(start + 20, model.dependencyGroupId);
    databaseStatement.bindStringOrNull(start + 21, model.path);
    databaseStatement.bindNumberOrNull(start + 22, model.completedDate != null ? typeConverterDateTimeConverter.getDBValue(model.completedDate) : null);
    databaseStatement.bindStringOrNull(start + 23, model.popups);
    databaseStatement.bindStringOrNull(start + 24, model.taskFields);
    databaseStatement.bindStringOrNull(start + 25, model.answers);
    databaseStatement.bindStringOrNull(start + 26, model.completionButtonTitle);
    databaseStatement.bindStringOrNull(start + 27, model.completionMessage);
    databaseStatement.bindLong(start + 28, model.approvalRequired ? 1 : 0);
    databaseStatement.bindLong(start + 29, model.approved ? 1 : 0);
    databaseStatement.bindLong(start + 30, model.isRejected ? 1 : 0);
    databaseStatement.bindStringOrNull(start + 31, model.rejectReason);
    databaseStatement.bindLong(start + 32, model.isArchived ? 1 : 0);
    databaseStatement.bindStringOrNull(start + 33, model.documentContent);
    databaseStatement.bindStringOrNull(start + 34, model.stageDetails);
    databaseStatement.bindStringOrNull(start + 35, model.stageName);
    databaseStatement.bindStringOrNull(start + 36, model.participantId);
    databaseStatement.bindStringOrNull(start + 37, model.createdAt);
    databaseStatement.bindStringOrNull(start + 38, model.updatedAt);
    databaseStatement.bindStringOrNull(start + 39, model.taskDetails);
    databaseStatement.bindStringOrNull(start + 40, model.submittedAt);
    databaseStatement.bindStringOrNull(start + 41, model.taskTitleAL);
    databaseStatement.bindStringOrNull(start + 42, model.taskDescAL);
    databaseStatement.bindLong(start + 43, model.stageId);
    databaseStatement.bindLong(start + 44, model.timesCompleted);
    // start + 45 is the last placeholder of the insert query.
    databaseStatement.bindStringOrNull(start + 45, model.getEicChoiceListData());
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement,
      TaskTable model) {
    // Uses start 0 because the compiled insert has no separate leading key parameter; id is
    // already parameter 1.
    bindToInsertStatement(databaseStatement, model, 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement,
      TaskTable model) {
    // Parameters 1 to 45 fill the SET list in column order, and parameter 46 below fills the WHERE
    // clause. id is therefore bound twice, and the update rewrites the row with its own key.
    databaseStatement.bindLong(1, model.id);
    databaseStatement.bindStringOrNull(2, model.label);
    databaseStatement.bindLong(3, model.taskId);
    databaseStatement.bindStringOrNull(4, model.taskTitle);
    databaseStatement.bindStringOrNull(5, model.taskIcon);
    databaseStatement.bindStringOrNull(6, model.color);
    databaseStatement.bindStringOrNull(7, model.taskType != null ? model.taskType.name() : null);
    databaseStatement.bindNumberOrNull(8, model.activeStartTime != null ? typeConverterDateTimeConverter.getDBValue(model.activeStartTime) : null);
    databaseStatement.bindNumberOrNull(9, model.activeEndTime != null ? typeConverterDateTimeConverter.getDBValue(model.activeEndTime) : null);
    databaseStatement.bindStringOrNull(10, model.date != null ? typeConverterLocalDateConverter.getDBValue(model.date) : null);
    databaseStatement.bindLong(11, model.timeDependent ? 1 : 0);
    databaseStatement.bindLong(12, model.isExpired ? 1 : 0);
    databaseStatement.bindLong(13, model.taskDate ? 1 : 0);
    databaseStatement.bindLong(14, model.active ? 1 : 0);
    databaseStatement.bindLong(15, model.completed ? 1 : 0);
    databaseStatement.bindLong(16, model.mustComplete ? 1 : 0);
    databaseStatement.bindLong(17, model.stageCompletion ? 1 : 0);
    databaseStatement.bindLong(18, model.dependencyTaskId);
    databaseStatement.bindLong(19, model.groupId);
    databaseStatement.bindLong(20, model.dependencyGroupId);
    databaseStatement.bindStringOrNull(21, model.path);
    databaseStatement.bindNumberOrNull(22, model.completedDate != null ? typeConverterDateTimeConverter.getDBValue(model.completedDate) : null);
    databaseStatement.bindStringOrNull(23, model.popups);
    databaseStatement.bindStringOrNull(24, model.taskFields);
    databaseStatement.bindStringOrNull(25, model.answers);
    databaseStatement.bindStringOrNull(26, model.completionButtonTitle);
    databaseStatement.bindStringOrNull(27, model.completionMessage);
    databaseStatement.bindLong(28, model.approvalRequired ? 1 : 0);
    databaseStatement.bindLong(29, model.approved ? 1 : 0);
    databaseStatement.bindLong(30, model.isRejected ? 1 : 0);
    databaseStatement.bindStringOrNull(31, model.rejectReason);
    databaseStatement.bindLong(32, model.isArchived ? 1 : 0);
    databaseStatement.bindStringOrNull(33, model.documentContent);
    databaseStatement.bindStringOrNull(34, model.stageDetails);
    databaseStatement.bindStringOrNull(35, model.stageName);
    databaseStatement.bindStringOrNull(36, model.participantId);
    databaseStatement.bindStringOrNull(37, model.createdAt);
    databaseStatement.bindStringOrNull(38, model.updatedAt);
    databaseStatement.bindStringOrNull(39, model.taskDetails);
    databaseStatement.bindStringOrNull(40, model.submittedAt);
    databaseStatement.bindStringOrNull(41, model.taskTitleAL);
    databaseStatement.bindStringOrNull(42, model.taskDescAL);
    databaseStatement.bindLong(43, model.stageId);
    databaseStatement.bindLong(44, model.timesCompleted);
    databaseStatement.bindStringOrNull(45, model.getEicChoiceListData());
    // The WHERE id comes from the same model. Changing a model's id before updating targets the
    // row with the new id, not the row it was loaded from.
    databaseStatement.bindLong(46 , model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement,
      TaskTable model) {
    // The single parameter of getDeleteStatementQuery; rows match on id alone.
    databaseStatement.bindLong(1 , model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, TaskTable model) {
    // The OrDefault reads return null, 0 or false when a column is absent from the cursor or NULL.
    // Loading from a partial select therefore overwrites the missing fields with those defaults.
    model.id = flowCursor.getLongOrDefault("id");
    model.label = flowCursor.getStringOrDefault("label");
    model.taskId = flowCursor.getLongOrDefault("taskId");
    model.taskTitle = flowCursor.getStringOrDefault("taskTitle");
    model.taskIcon = flowCursor.getStringOrDefault("taskIcon");
    model.color = flowCursor.getStringOrDefault("color");
    String enumtaskType = flowCursor.getStringOrDefault("taskType");
    // Text that matches no TaskType constant sets taskType null instead of throwing, as does a
    // NULL column.
    if (enumtaskType != null) {
      try {
        model.taskType = TaskTable.TaskType.valueOf(enumtaskType);
      } catch (IllegalArgumentException i) {
        model.taskType = null;
      }
    } else {
      model.taskType = null;
    }
    // -1 means the cursor lacks the column. In that case, as for a NULL value, getModelValue(null)
    // decides the field, so the converter controls what a missing time becomes.
    int index_activeStartTime = flowCursor.getColumnIndex("activeStartTime");
    if (index_activeStartTime != -1 && !flowCursor.isNull(index_activeStartTime)) {
      // getLong reads the stored number, which DateTimeConverter turns back into a DateTime.
      model.activeStartTime = typeConverterDateTimeConverter.getModelValue(flowCursor.getLong(index_activeStartTime));
    } else {
      model.activeStartTime = typeConverterDateTimeConverter.getModelValue(null);
    }
    int index_activeEndTime = flowCursor.getColumnIndex("activeEndTime");
    if (index_activeEndTime != -1 && !flowCursor.isNull(index_activeEndTime)) {
      model.activeEndTime = typeConverterDateTimeConverter.getModelValue(flowCursor.getLong(index_activeEndTime));
    } else {
      model.activeEndTime = typeConverterDateTimeConverter.getModelValue(null);
    }
    int index_date = flowCursor.getColumnIndex("date");
    // date is read as a string and handed to LocalDateConverter, the reverse of the TEXT the
    // binders write.
    if (index_date != -1 && !flowCursor.isNull(index_date)) {
      model.date = typeConverterLocalDateConverter.getModelValue(flowCursor.getString(index_date));
    } else {
      model.date = typeConverterLocalDateConverter.getModelValue(null);
    }
    // getBooleanOrDefault turns the stored 1 or 0 back into true or false; a missing column gives
    // false.
    model.timeDependent = flowCursor.getBooleanOrDefault("timeDependent");
    model.isExpired = flowCursor.getBooleanOrDefault("isExpired");
    model.taskDate = flowCursor.getBooleanOrDefault("taskDate");
    model.active = flowCursor.getBooleanOrDefault("active");
    model.completed = flowCursor.getBooleanOrDefault("completed");
    model.mustComplete = flowCursor.getBooleanOrDefault("mustComplete");
    model.stageCompletion = flowCursor.getBooleanOrDefault("stageCompletion");
    model.dependencyTaskId = flowCursor.getLongOrDefault("dependencyTaskId");
    model.groupId = flowCursor.getIntOrDefault("groupId");
    model.dependencyGroupId = flowCursor.getIntOrDefault("dependencyGroupId");
    model.path = flowCursor.getStringOrDefault("path");
    int index_completedDate = flowCursor.getColumnIndex("completedDate");
    if (index_completedDate != -1 && !flowCursor.isNull(index_completedDate)) {
      model.completedDate = typeConverterDateTimeConverter.getModelValue(flowCursor.getLong(index_completedDate));
    } else {
      model.completedDate = typeConverterDateTimeConverter.getModelValue(null);
    }
    model.popups = flowCursor.getStringOrDefault("popups");
    model.taskFields = flowCursor.getStringOrDefault("taskFields");
    model.answers = flowCursor.getStringOrDefault("answers");
    model.completionButtonTitle = flowCursor.getStringOrDefault("completionButtonTitle");
    model.completionMessage = flowCursor.getStringOrDefault("completionMessage");
    model.approvalRequired = flowCursor.getBooleanOrDefault("approvalRequired");
    model.approved = flowCursor.getBooleanOrDefault("approved");
    model.isRejected = flowCursor.getBooleanOrDefault("isRejected");
    model.rejectReason = flowCursor.getStringOrDefault("rejectReason");
    model.isArchived = flowCursor.getBooleanOrDefault("isArchived");
    model.documentContent = flowCursor.getStringOrDefault("documentContent");
    model.stageDetails = flowCursor.getStringOrDefault("stageDetails");
    model.stageName = flowCursor.getStringOrDefault("stageName");
    model.participantId = flowCursor.getStringOrDefault("participantId");
    model.createdAt = flowCursor.getStringOrDefault("createdAt");
    model.updatedAt = flowCursor.getStringOrDefault("updatedAt");
    model.taskDetails = flowCursor.getStringOrDefault("taskDetails");
    model.submittedAt = flowCursor.getStringOrDefault("submittedAt");
    model.taskTitleAL = flowCursor.getStringOrDefault("taskTitleAL");
    model.taskDescAL = flowCursor.getStringOrDefault("taskDescAL");
    model.stageId = flowCursor.getIntOrDefault("stageId");
    model.timesCompleted = flowCursor.getIntOrDefault("timesCompleted");
    // Goes through the setter, mirroring the getter used on write.
    model.setEicChoiceListData(flowCursor.getStringOrDefault("eicChoiceListData"));
  }

  @Override
  public final boolean exists(TaskTable model, DatabaseWrapper wrapper) {
    // There is no id > 0 test here, unlike an auto-increment adapter. id 0 is looked up like any
    // other key with a COUNT query on the primary key clause.
    return SQLite.selectCountOf()
    .from(TaskTable.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TaskTable model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The only condition is id, the table's primary key.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Identical to getInsertStatementQuery, since id is always part of the insert. Both take the
    // 45 parameters bound by bindToInsertStatement.
    return "INSERT OR IGNORE INTO `TaskTable`(`id`,`label`,`taskId`,`taskTitle`,`taskIcon`,`color`,`taskType`,`activeStartTime`,`activeEndTime`,`date`,`timeDependent`,`isExpired`,`taskDate`,`active`,`completed`,`mustComplete`,`stageCompletion`,`dependencyTaskId`,`groupId`,`dependencyGroupId`,`path`,`completedDate`,`popups`,`taskFields`,`answers`,`completionButtonTitle`,`completionMessage`,`approvalRequired`,`approved`,`isRejected`,`rejectReason`,`isArchived`,`documentContent`,`stageDetails`,`stageName`,`participantId`,`createdAt`,`updatedAt`,`taskDetails`,`submittedAt`,`taskTitleAL`,`taskDescAL`,`stageId`,`timesCompleted`,`eicChoiceListData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table as it is, so a column added here does not appear in
    // databases already created. id is declared PRIMARY KEY without AUTOINCREMENT.
    return "CREATE TABLE IF NOT EXISTS `TaskTable`(`id` INTEGER, `label` TEXT, `taskId` INTEGER, `taskTitle` TEXT, `taskIcon` TEXT, `color` TEXT, `taskType` TEXT, `activeStartTime` INTEGER, `activeEndTime` INTEGER, `date` TEXT, `timeDependent` INTEGER, `isExpired` INTEGER, `taskDate` INTEGER, `active` INTEGER, `completed` INTEGER, `mustComplete` INTEGER, `stageCompletion` INTEGER, `dependencyTaskId` INTEGER, `groupId` INTEGER, `dependencyGroupId` INTEGER, `path` TEXT, `completedDate` INTEGER, `popups` TEXT, `taskFields` TEXT, `answers` TEXT, `completionButtonTitle` TEXT, `completionMessage` TEXT, `approvalRequired` INTEGER, `approved` INTEGER, `isRejected` INTEGER, `rejectReason` TEXT, `isArchived` INTEGER, `documentContent` TEXT, `stageDetails` TEXT, `stageName` TEXT, `participantId` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `taskDetails` TEXT, `submittedAt` TEXT, `taskTitleAL` TEXT, `taskDescAL` TEXT, `stageId` INTEGER, `timesCompleted` INTEGER, `eicChoiceListData` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Bound by bindToDeleteStatement with the model's id.
    return "DELETE FROM `TaskTable` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR IGNORE INTO `TaskTable`(`id`,`label`,`taskId`,`taskTitle`,`taskIcon`,`color`,`taskType`,`activeStartTime`,`activeEndTime`,`date`,`timeDependent`,`isExpired`,`taskDate`,`active`,`completed`,`mustComplete`,`stageCompletion`,`dependencyTaskId`,`groupId`,`dependencyGroupId`,`path`,`completedDate`,`popups`,`taskFields`,`answers`,`completionButtonTitle`,`completionMessage`,`approvalRequired`,`approved`,`isRejected`,`rejectReason`,`isArchived`,`documentContent`,`stageDetails`,`stageName`,`participantId`,`createdAt`,`updatedAt`,`taskDetails`,`submittedAt`,`taskTitleAL`,`taskDescAL`,`stageId`,`timesCompleted`,`eicChoiceListData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`TaskTable`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // OR REPLACE means that if the SET id clashes with another row's id, SQLite deletes that other
    // row. The 46th parameter is the WHERE id.
    return "UPDATE OR REPLACE `TaskTable` SET `id`=?,`label`=?,`taskId`=?,`taskTitle`=?,`taskIcon`=?,`color`=?,`taskType`=?,`activeStartTime`=?,`activeEndTime`=?,`date`=?,`timeDependent`=?,`isExpired`=?,`taskDate`=?,`active`=?,`completed`=?,`mustComplete`=?,`stageCompletion`=?,`dependencyTaskId`=?,`groupId`=?,`dependencyGroupId`=?,`path`=?,`completedDate`=?,`popups`=?,`taskFields`=?,`answers`=?,`completionButtonTitle`=?,`completionMessage`=?,`approvalRequired`=?,`approved`=?,`isRejected`=?,`rejectReason`=?,`isArchived`=?,`documentContent`=?,`stageDetails`=?,`stageName`=?,`participantId`=?,`createdAt`=?,`updatedAt`=?,`taskDetails`=?,`submittedAt`=?,`taskTitleAL`=?,`taskDescAL`=?,`stageId`=?,`timesCompleted`=?,`eicChoiceListData`=? WHERE `id`=?";
  }
}
