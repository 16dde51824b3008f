/*
 * Maps DataTranslationPart to its SQLite table through DBFlow's ModelAdapter, with
 * datatranslation_part_id as an AUTOINCREMENT primary key. Plain inserts leave the key out
 * (getInsertStatementQuery, bindToInsertValues, bindToInsertStatement) so SQLite assigns it.
 * AutoIncrementModelSaver then writes the new id back through updateAutoIncrement. The compiled
 * statement, bindToStatement and bindToContentValues include the key, loadFromCursor reads a row
 * back, and exists decides whether a save updates or inserts.
 */
package au.com.zalmenex.corestream.data.models;

import android.content.ContentValues;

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

public final class DataTranslationPart_Table extends ModelAdapter<DataTranslationPart> {
  
  public static final Property<Integer> datatranslation_part_id = new Property<Integer>(DataTranslationPart.class, "datatranslation_part_id");
  
  public static final Property<Integer> datatranslation_id = new Property<Integer>(DataTranslationPart.class, "datatranslation_id");
  
  /**
   * The column is named index, an SQL keyword, which is why every query string here puts it in
   * backticks.
   */
  public static final Property<Integer> index = new Property<Integer>(DataTranslationPart.class, "index");
  
  public static final Property<String> content = new Property<String>(DataTranslationPart.class, "content");
  
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{datatranslation_part_id,datatranslation_id,index,content};
  
  public DataTranslationPart_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }
  
  @Override
  public final Class<DataTranslationPart> getModelClass() {
    return DataTranslationPart.class;
  }
  
  @Override
  public final DataTranslationPart newInstance() {
    return new DataTranslationPart();
  }
  
  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`datatranslation_part_id`": {
        return datatranslation_part_id;
      }
      case "`datatranslation_id`": {
        return datatranslation_id;
      }
      case "`index`": {
        return index;
      }
      case "`content`": {
        return content;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
  
  @Override
  public final void updateAutoIncrement(DataTranslationPart model, Number id) {
    // Stores the row id SQLite generated, narrowed to int, so later updates and deletes target
    // that row.
    model.datatranslation_part_id = id.intValue();
  }
  
  @Override
  public final Number getAutoIncrementingId(DataTranslationPart model) {
    return model.datatranslation_part_id;
  }
  
  /**
   * Uses the saver that fills in the generated key after an insert.
   */
  @Override
  public final ModelSaver<DataTranslationPart> createSingleModelSaver() {
    return new AutoIncrementModelSaver<DataTranslationPart>();
  }
  
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }
  
  @Override
  public final void bindToInsertValues(ContentValues values, DataTranslationPart model) {
    // The key is left out so that the insert lets SQLite allocate it.
    values.put("`datatranslation_id`", model.datatranslation_id);
    values.put("`index`", model.index);
    values.put("`content`", model.content);
  }
  
  @Override
  public final void bindToContentValues(ContentValues values, DataTranslationPart model) {
    // Puts the key ahead of the insert values to give the full-row form.
    values.put("`datatranslation_part_id`", model.datatranslation_part_id);
    bindToInsertValues(values, model);
  }
  
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DataTranslationPart model,
      int start) {
    // Positions follow getInsertStatementQuery (parent id, index, content), each shifted by start.
    statement.bindLong(1 + start, model.datatranslation_id);
    statement.bindLong(2 + start, model.index);
    statement.bindStringOrNull(3 + start, model.content);
  }
  
  @Override
  public final void bindToStatement(DatabaseStatement statement, DataTranslationPart model) {
    // The key goes at position 1 and, with start = 1, the rest land at 2 to 4, matching the four
    // placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.datatranslation_part_id);
    bindToInsertStatement(statement, model, 1);
  }
  
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      DataTranslationPart model) {
    // Positions 1 to 4 fill the SET list, and position 5 repeats the key for the WHERE clause.
    statement.bindLong(1, model.datatranslation_part_id);
    statement.bindLong(2, model.datatranslation_id);
    statement.bindLong(3, model.index);
    statement.bindStringOrNull(4, model.content);
    statement.bindLong(5, model.datatranslation_part_id);
  }
  
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DataTranslationPart model) {
    statement.bindLong(1, model.datatranslation_part_id);
  }
  
  @Override
  public final void loadFromCursor(FlowCursor cursor, DataTranslationPart model) {
    // A missing or NULL column falls back to the cursor's default value.
    model.datatranslation_part_id = cursor.getIntOrDefault("datatranslation_part_id");
    model.datatranslation_id = cursor.getIntOrDefault("datatranslation_id");
    model.index = cursor.getIntOrDefault("index");
    model.content = cursor.getStringOrDefault("content");
  }
  
  @Override
  public final boolean exists(DataTranslationPart model, DatabaseWrapper wrapper) {
    // A key of 0 or less means the part was never inserted, so it counts as new without running a
    // query; otherwise the table is checked for that key.
    return ((model.datatranslation_part_id > 0) && SQLite.selectCountOf()
    .from(DataTranslationPart.class).where(getPrimaryConditionClause(model)).hasData(wrapper));
  }
  
  @Override
  public final OperatorGroup getPrimaryConditionClause(DataTranslationPart model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(datatranslation_part_id.eq(model.datatranslation_part_id));
    return clause;
  }
  
  @Override
  public final String getAutoIncrementingColumnName() {
    return "datatranslation_part_id";
  }
  
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `DataTranslationPart`(`datatranslation_part_id`,`datatranslation_id`,`index`,`content`) VALUES (?,?,?,?)";
  }
  
  @Override
  public final String getCreationQuery() {
    // Created only when absent. AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `DataTranslationPart`(`datatranslation_part_id` INTEGER PRIMARY KEY AUTOINCREMENT, `datatranslation_id` INTEGER, `index` INTEGER, `content` TEXT)";
  }
  
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DataTranslationPart` WHERE `datatranslation_part_id`=?";
  }
  
  @Override
  public final String getInsertStatementQuery() {
    // Three placeholders, in the order of bindToInsertStatement.
    return "INSERT INTO `DataTranslationPart`(`datatranslation_id`,`index`,`content`) VALUES (?,?,?)";
  }
  
  @Override
  public final String getTableName() {
    return "`DataTranslationPart`";
  }
  
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `DataTranslationPart` SET `datatranslation_part_id`=?,`datatranslation_id`=?,`index`=?,`content`=? WHERE `datatranslation_part_id`=?";
  }
}
