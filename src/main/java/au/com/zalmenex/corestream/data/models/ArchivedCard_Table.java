/*
 * Maps ArchivedCard objects to and from the ArchivedCard SQLite table for DBFlow. It holds column
 * properties for building queries and the SQL text for create, insert, update and delete. Its
 * binders copy fields into statements or ContentValues and read them back from cursors. The row id
 * is an autoincrement primary key, so inserts leave it out and the adapter writes the assigned id
 * back into the model. Booleans are stored as INTEGER 1 or 0.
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

public final class ArchivedCard_Table extends ModelAdapter<ArchivedCard> {
  public static final Property<Integer> archived_card_id = new Property<Integer>(ArchivedCard.class, "archived_card_id");

  public static final Property<Integer> archived_id_card = new Property<Integer>(ArchivedCard.class, "archived_id_card");

  public static final Property<Integer> archived_id_account = new Property<Integer>(ArchivedCard.class, "archived_id_account");

  public static final Property<Boolean> is_archived = new Property<Boolean>(ArchivedCard.class, "is_archived");

  /**
   * The order matches the columns in the table definition and in the compiled insert.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{archived_card_id,archived_id_card,archived_id_account,is_archived};

  public ArchivedCard_Table(DatabaseDefinition database_definition) {
    super(database_definition);
  }

  @Override
  public final Class<ArchivedCard> getModelClass() {
    return ArchivedCard.class;
  }

  @Override
  public final ArchivedCard newInstance() {
    return new ArchivedCard();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets a bare name and a backticked name, such as is_archived and `is_archived`,
    // reach the same case.
    name = QueryBuilder.quoteIfNeeded(name);
    switch(name) {
      case "`archived_card_id`": {
        return archived_card_id;
      }
      case "`archived_id_card`": {
        return archived_id_card;
      }
      case "`archived_id_account`": {
        return archived_id_account;
      }
      case "`is_archived`": {
        return is_archived;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(ArchivedCard model, Number id) {
    // Called after an insert with the id SQLite assigned, narrowed to int.
    model.archived_card_id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(ArchivedCard model) {
    return model.archived_card_id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "archived_card_id";
  }

  @Override
  public final ModelSaver<ArchivedCard> createSingleModelSaver() {
    // The autoincrement saver lets the insert omit archived_card_id and then stores the new id
    // through updateAutoIncrement.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName() {
    return "`ArchivedCard`";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ArchivedCard`(`archived_card_id` INTEGER PRIMARY KEY AUTOINCREMENT, `archived_id_card` INTEGER, `archived_id_account` INTEGER, `is_archived` INTEGER)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves archived_card_id out so SQLite AUTOINCREMENT picks it, and bindToInsertStatement
    // fills the three placeholders.
    return "INSERT INTO `ArchivedCard`(`archived_id_card`,`archived_id_account`,`is_archived`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes the id column, which bindToStatement binds first.
    return "INSERT INTO `ArchivedCard`(`archived_card_id`,`archived_id_card`,`archived_id_account`,`is_archived`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The id appears twice, once in SET and once in WHERE, matching the five bindings in
    // bindToUpdateStatement.
    return "UPDATE `ArchivedCard` SET `archived_card_id`=?,`archived_id_card`=?,`archived_id_account`=?,`is_archived`=? WHERE `archived_card_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ArchivedCard` WHERE `archived_card_id`=?";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, ArchivedCard model, int start) {
    // start shifts the positions: with 0 they are 1 to 3, and with 1 they are 2 to 4, after the
    // id.
    sqLiteStatement.bindLong(1 + start, model.archived_id_card);
    sqLiteStatement.bindLong(2 + start, model.archived_id_account);
    sqLiteStatement.bindLong(3 + start, model.is_archived ? 1l : 0l);
  }

  @Override
  public final void bindToStatement(DatabaseStatement sqLiteStatement, ArchivedCard model) {
    sqLiteStatement.bindLong(1, model.archived_card_id);
    // Passing 1 as start places the other three fields at positions 2, 3 and 4, after the id at
    // position 1.
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, ArchivedCard model) {
    contentValues.put("`archived_card_id`", model.archived_card_id);
    // Adds the id, then the other columns through the shared insert binder.
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, ArchivedCard model) {
    sqLiteStatement.bindLong(1, model.archived_card_id);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ArchivedCard model) {
    values.put("`archived_id_card`", model.archived_id_card);
    values.put("`archived_id_account`", model.archived_id_account);
    values.put("`is_archived`", model.is_archived ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, ArchivedCard model) {
    sqLiteStatement.bindLong(1, model.archived_card_id);
    sqLiteStatement.bindLong(2, model.archived_id_card);
    sqLiteStatement.bindLong(3, model.archived_id_account);
    sqLiteStatement.bindLong(4, model.is_archived ? 1l : 0l);
    // Binds the current id for the WHERE clause, so the row is found by the value the model holds.
    sqLiteStatement.bindLong(5, model.archived_card_id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ArchivedCard model) {
    model.archived_card_id = cursor.getIntOrDefault("archived_card_id");
    model.archived_id_card = cursor.getIntOrDefault("archived_id_card");
    model.archived_id_account = cursor.getIntOrDefault("archived_id_account");
    // getColumnIndex gives -1 when the cursor's projection lacks the column, as with a query that
    // selects only some columns. That case and a NULL value both fall back to false.
    int index_is_archived = cursor.getColumnIndex("is_archived");
    if(index_is_archived != -1 && !cursor.isNull(index_is_archived)) {
      model.is_archived = cursor.getBoolean(index_is_archived);
    } else
    {
      model.is_archived = false;
    }
  }

  @Override
  public final boolean exists(ArchivedCard model, DatabaseWrapper wrapper) {
    // An id of 0 or less means the model was never inserted, so the count query is skipped and
    // save will insert.
    return model.archived_card_id > 0 && SQLite.selectCountOf()
    .from(ArchivedCard.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ArchivedCard model) {
    // Matches on the primary key only.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(archived_card_id.eq(model.archived_card_id));
    return clause;
  }
}
