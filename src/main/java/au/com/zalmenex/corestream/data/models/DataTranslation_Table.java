/*
 * Maps DataTranslation objects to rows of the DataTranslation SQLite table for the DBFlow ORM.
 * Static Property constants name each column for query building. The binding methods copy model
 * fields into ContentValues or prepared statements, and loadFromCursor copies a row back into a
 * model. Inserts leave out datatranslation_id so SQLite assigns it, and AutoIncrementModelSaver
 * then stores the new key through updateAutoIncrement. The Date column goes through the
 * DateConverter held by the adapter instance, so object_date is stored as a Long and read back
 * into a Date.
 */
package au.com.zalmenex.corestream.data.models;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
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

import java.util.Date;

public final class DataTranslation_Table extends ModelAdapter<DataTranslation> {


  /**
   * Converts {@link Date} values to and from their database representation.
   */
  private final DateConverter global_typeConverterDateConverter;


  public static final Property<Integer> datatranslation_id = new Property<Integer>(DataTranslation.class, "datatranslation_id");

  public static final Property<String> language = new Property<String>(DataTranslation.class, "language");

  public static final Property<String> title = new Property<String>(DataTranslation.class, "title");

  public static final Property<String> summary = new Property<String>(DataTranslation.class, "summary");

  public static final Property<String> content = new Property<String>(DataTranslation.class, "content");

  public static final Property<Boolean> max_size_exceeded = new Property<Boolean>(DataTranslation.class, "max_size_exceeded");

  public static final Property<Integer> number_of_parts = new Property<Integer>(DataTranslation.class, "number_of_parts");

  public static final Property<Integer> object_id = new Property<Integer>(DataTranslation.class, "object_id");

  public static final Property<String> object_type = new Property<String>(DataTranslation.class, "object_type");

  /**
   * The getter resolves the converter when it is needed, because a static field cannot reach the
   * per-instance converter field.
   */
  public static final TypeConvertedProperty<Long, Date> object_date = new TypeConvertedProperty<Long, Date>(DataTranslation.class, "object_date", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // This relies on the adapter that FlowManager registered for the model class being this
          // type; the cast throws if it is not.
          DataTranslation_Table adapter = (DataTranslation_Table) FlowManager.getInstanceAdapter(modelClass);
            return adapter.global_typeConverterDateConverter;
        }
      });

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so "title" and "`title`" both reach the same
    // case below.
    final String locName = QueryBuilder.quoteIfNeeded(name);
    switch (locName) {
      case "`datatranslation_id`":
        return datatranslation_id;
      case "`language`":
        return language;
      case "`title`":
        return title;
      case "`summary`":
        return summary;
      case "`content`":
        return content;
      case "`max_size_exceeded`":
        return max_size_exceeded;
      case "`number_of_parts`":
        return number_of_parts;
      case "`object_id`":
        return object_id;
      case "`object_type`":
        return object_type;
      case "`object_date`":
        return object_date;
      default:
        // Any name outside these ten columns ends here, including a valid column of another table.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  public DataTranslation_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {

    super(databaseDefinition);
    // The holder supplies whatever converter it registered for Date; the cast assumes it is a
    // DateConverter and throws ClassCastException otherwise.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<DataTranslation> getModelClass() {
    return DataTranslation.class;
  }

  @Override
  public final DataTranslation newInstance() {
    return new DataTranslation();
  }

  @Override
  public final String getTableName() {
    return "`DataTranslation`";
  }

  @Override
  public final void updateAutoIncrement(DataTranslation model, Number id) {
    // Receives the row id SQLite assigned on insert; intValue keeps only the low 32 bits, so an id
    // above Integer.MAX_VALUE would not fit.
    model.datatranslation_id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(DataTranslation model) {
    return model.datatranslation_id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "datatranslation_id";
  }

  @Override
  public final ModelSaver<DataTranslation> createSingleModelSaver() {
    // The auto-increment saver passes the row id returned by an insert back to
    // updateAutoIncrement, which keeps the model's key in step with the table.
    return new AutoIncrementModelSaver<DataTranslation>();
  }

  /**
   * Same column order as getCompiledStatementQuery and the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{datatranslation_id, language,
	title, summary, content, max_size_exceeded, number_of_parts, object_id,
	object_type, object_date};

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DataTranslation model) {

    // datatranslation_id is left out so SQLite picks the key; bindToContentValues adds it when the
    // id is already known.
    values.put("`language`", model.language);
    values.put("`title`", model.title);
    values.put("`summary`", model.summary);
    values.put("`content`", model.content);
    // Booleans are stored as 1 or 0 in an INTEGER column and read back with getBoolean in
    // loadFromCursor.
    values.put("`max_size_exceeded`", model.max_size_exceeded ? 1: 0);
    values.put("`number_of_parts`", model.number_of_parts);
    values.put("`object_id`", (int) model.object_id);
    values.put("`object_type`", model.object_type);
    // A null date is stored as SQL NULL without passing through the converter.
    values.put("`object_date`", model.object_date != null ? global_typeConverterDateConverter.getDBValue(model.object_date) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, DataTranslation model) {
    // The key goes in first and the other nine columns follow from bindToInsertValues, so a write
    // through ContentValues keeps the row's id.
    values.put("`datatranslation_id`", (int) model.datatranslation_id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DataTranslation model, int start) {
    // Indexes are 1-based and shifted by start: with start 0 the nine values fill the nine
    // placeholders of getInsertStatementQuery; with start 1 they fill placeholders 2 to 10 of
    // getCompiledStatementQuery.
    statement.bindStringOrNull(start + 1, model.language);
    statement.bindStringOrNull(start + 2, model.title);
    statement.bindStringOrNull(start + 3, model.summary);
    statement.bindStringOrNull(start + 4, model.content);
    statement.bindLong(start + 5, model.max_size_exceeded ? 1L : 0L);
    statement.bindLong(start + 6, (long) model.number_of_parts);
    statement.bindLong(start + 7, (long) model.object_id);
    statement.bindStringOrNull(start + 8, model.object_type);
    statement.bindNumberOrNull(start + 9, model.object_date != null ? global_typeConverterDateConverter.getDBValue(model.object_date) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, DataTranslation model) {
    // Placeholder 1 of getCompiledStatementQuery is the explicit id, which is why the rest is
    // bound with start 1.
    statement.bindLong(1, (long) model.datatranslation_id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DataTranslation model) {
    // Placeholders 1 to 10 are the SET values, including the key itself; placeholder 11 is the
    // WHERE key. Both carry the same id, so the row keeps its key.
    statement.bindLong(1, (long) model.datatranslation_id);
    statement.bindStringOrNull(2, model.language);
    statement.bindStringOrNull(3, model.title);
    statement.bindStringOrNull(4, model.summary);
    statement.bindStringOrNull(5, model.content);
    statement.bindLong(6, model.max_size_exceeded ? 1L : 0L);
    statement.bindLong(7, (long) model.number_of_parts);
    statement.bindLong(8, (long) model.object_id);
    statement.bindStringOrNull(9, model.object_type);
    statement.bindNumberOrNull(10, model.object_date != null ? global_typeConverterDateConverter.getDBValue(model.object_date) : null);
    statement.bindLong(11, (long) model.datatranslation_id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DataTranslation model) {
    // Fills the single placeholder of getDeleteStatementQuery.
    statement.bindLong(1, (long) model.datatranslation_id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Unlike getInsertStatementQuery, this statement names the id column, so a model whose id is
    // already set is written with that exact key.
    return "INSERT INTO `DataTranslation`(`datatranslation_id`,`language`,`title`,`summary`,`content`,`max_size_exceeded`,`number_of_parts`,`object_id`,`object_type`,`object_date`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation a no-op; the boolean and Date fields have no native
    // SQLite type and are kept in INTEGER columns.
    return "CREATE TABLE IF NOT EXISTS `DataTranslation`(`datatranslation_id` INTEGER PRIMARY KEY AUTOINCREMENT, `language` TEXT, `title` TEXT, `summary` TEXT, `content` TEXT, `max_size_exceeded` INTEGER, `number_of_parts` INTEGER, `object_id` INTEGER, `object_type` TEXT, `object_date` INTEGER)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DataTranslation` WHERE `datatranslation_id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `DataTranslation`(`language`,`title`,`summary`,`content`,`max_size_exceeded`,`number_of_parts`,`object_id`,`object_type`,`object_date`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DataTranslation` SET `datatranslation_id`=?,`language`=?,`title`=?,`summary`=?,`content`=?,`max_size_exceeded`=?,`number_of_parts`=?,`object_id`=?,`object_type`=?,`object_date`=? WHERE `datatranslation_id`=?";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DataTranslation model) {
    // The OrDefault getters fall back to a default when the column is missing from the cursor or
    // holds NULL, so a cursor with fewer columns still loads.
    model.datatranslation_id = cursor.getIntOrDefault("datatranslation_id");
    model.language = cursor.getStringOrDefault("language");
    model.title = cursor.getStringOrDefault("title");
    model.summary = cursor.getStringOrDefault("summary");
    model.content = cursor.getStringOrDefault("content");
    int indexmax_size_exceeded = cursor.getColumnIndex("max_size_exceeded");
    // getColumnIndex gives -1 when the cursor lacks the column; that case and a NULL value both
    // leave the flag false.
    if(indexmax_size_exceeded != -1 && !cursor.isNull(indexmax_size_exceeded)) {
      model.max_size_exceeded = cursor.getBoolean(indexmax_size_exceeded);
    } else {
      model.max_size_exceeded = false;
    }
    model.number_of_parts = cursor.getIntOrDefault("number_of_parts");
    model.object_id = cursor.getIntOrDefault("object_id");
    model.object_type = cursor.getStringOrDefault("object_type");
    int indexobject_date = cursor.getColumnIndex("object_date");
    if(indexobject_date != -1 && !cursor.isNull(indexobject_date)) {
      model.object_date = (Date) global_typeConverterDateConverter.getModelValue(cursor.getLong(indexobject_date));
    } else {
      // A missing or NULL column is passed to the converter as null instead of being read as a
      // number, so the model gets whatever the converter makes of null.
      model.object_date = (Date) global_typeConverterDateConverter.getModelValue(null);
    }
  }

  @Override
  public final boolean exists(DataTranslation model, DatabaseWrapper wrapper) {
    // An id of 0 or below means the model was never inserted, so false is returned without a
    // query; otherwise the result depends on whether a row with this key is found.
    return model.datatranslation_id > 0 && SQLite.selectCountOf()
    .from(DataTranslation.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DataTranslation model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Matches on the key alone; exists uses this clause as its WHERE condition.
    clause.and(datatranslation_id.eq((int) model.datatranslation_id));
    return clause;
  }
}
