/*
 * Maps Message objects to and from the `Message` SQLite table for DBFlow. Static Property objects
 * name each column for building queries. Instance methods copy a model's seven fields into insert,
 * update and delete statements, in the column order of the SQL strings returned below, and read
 * them back from a cursor. Dates pass through a DateConverter taken from the DatabaseHolder when
 * the adapter is built, and the two flags are stored as INTEGER 1 or 0. Rows are identified only
 * by id_message.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class Message_Table extends ModelAdapter<Message> {
  /**
   * The converter is looked up on use through the Message adapter registered with FlowManager, so
   * queries on this column share the instance's DateConverter.
   */
  public static final TypeConvertedProperty<Long, Date> date_message = new TypeConvertedProperty<Long, Date>(Message.class, "date_message", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((Message_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
        }
      });

  public static final Property<Integer> id_chat = new Property<Integer>(Message.class, "id_chat");

  public static final Property<String> from_name = new Property<String>(Message.class, "from_name");

  public static final Property<Integer> id_message = new Property<Integer>(Message.class, "id_message");

  public static final Property<String> message = new Property<String>(Message.class, "message");

  public static final Property<Boolean> status_read = new Property<Boolean>(Message.class, "status_read");

  public static final Property<Boolean> status_out = new Property<Boolean>(Message.class, "status_out");

  /**
   * Unlike the declarations above, this array follows the table's column order, the same order
   * used by the insert SQL and the bind methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id_message,date_message,status_out,status_read,message,from_name,id_chat};

  /**
   * Assigned once in the constructor; converts date_message between Date and its Long column value
   * in every bind and load.
   */
  private final DateConverter global_typeConverterDateConverter;

  public Message_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Message> getModelClass() {
    return Message.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting lets bare and quoted names match alike, e.g. status_read becomes `status_read`;
    // column names from other tables throw IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`date_message`": {
        return date_message;
      }
      case "`id_chat`": {
        return id_chat;
      }
      case "`from_name`": {
        return from_name;
      }
      case "`id_message`": {
        return id_message;
      }
      case "`message`": {
        return message;
      }
      case "`status_read`": {
        return status_read;
      }
      case "`status_out`": {
        return status_out;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName() {
    return "`Message`";
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Message model) {
    values.put("`id_message`", model.id_message);
    // A null date goes in as SQL NULL; booleans are written as 1 for true and 0 for false.
    values.put("`date_message`", model.date_message != null ? global_typeConverterDateConverter.getDBValue(model.date_message) : null);
    values.put("`status_out`", model.status_out ? 1 : 0);
    values.put("`status_read`", model.status_read ? 1 : 0);
    values.put("`message`", model.message);
    values.put("`from_name`", model.from_name);
    values.put("`id_chat`", model.id_chat);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Message model, int start) {
    // Placeholders are offset by start: with start 0, id_message fills slot 1 and id_chat fills
    // slot 7.
    statement.bindLong(1 + start, model.id_message);
    statement.bindNumberOrNull(2 + start, (model.date_message != null ? global_typeConverterDateConverter.getDBValue(model.date_message) : null));
    statement.bindLong(3 + start, model.status_out ? 1L : 0L);
    statement.bindLong(4 + start, model.status_read ? 1L : 0L);
    statement.bindStringOrNull(5 + start, model.message);
    statement.bindStringOrNull(6 + start, model.from_name);
    statement.bindLong(7 + start, model.id_chat);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Message model) {
    // Slots 1 to 7 fill the SET list; slot 8 binds id_message again for the WHERE, so the row is
    // rewritten under the same key it is matched on.
    statement.bindLong(1, model.id_message);
    statement.bindNumberOrNull(2, (model.date_message != null ? global_typeConverterDateConverter.getDBValue(model.date_message) : null));
    statement.bindLong(3, model.status_out ? 1L : 0L);
    statement.bindLong(4, model.status_read ? 1L : 0L);
    statement.bindStringOrNull(5, model.message);
    statement.bindStringOrNull(6, model.from_name);
    statement.bindLong(7, model.id_chat);
    statement.bindLong(8, model.id_message);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Message model) {
    // The delete SQL has one placeholder, the primary key.
    statement.bindLong(1, model.id_message);
  }

  @Override
  public final boolean exists(Message model, DatabaseWrapper wrapper) {
    // Counts rows matching the id_message clause from getPrimaryConditionClause.
    return SQLite.selectCountOf()
    .from(Message.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final OperatorGroup getPrimaryConditionClause(Message model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id_message.eq(model.id_message));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Message model) {
    // Int and String columns fall back to the cursor's defaults when absent or NULL.
    model.id_message = cursor.getIntOrDefault("id_message");
    int index_date_message = cursor.getColumnIndex("date_message");
    if(index_date_message != -1 && !cursor.isNull(index_date_message)) {
      model.date_message = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_date_message));
    } else {
      // A missing or NULL date is handed to the converter as null rather than set directly.
      model.date_message = global_typeConverterDateConverter.getModelValue(null);
    }
    // Flags need an explicit index and NULL check; a missing or NULL status_out loads as false,
    // and status_read below is handled the same way.
    int index_status_out = cursor.getColumnIndex("status_out");
    if(index_status_out != -1 && !cursor.isNull(index_status_out)) {
      model.status_out = cursor.getBoolean(index_status_out);
    } else {
      model.status_out = false;
    }
    int index_status_read = cursor.getColumnIndex("status_read");
    if(index_status_read != -1 && !cursor.isNull(index_status_read)) {
      model.status_read = cursor.getBoolean(index_status_read);
    } else {
      model.status_read = false;
    }
    model.message = cursor.getStringOrDefault("message");
    model.from_name = cursor.getStringOrDefault("from_name");
    model.id_chat = cursor.getIntOrDefault("id_chat");
  }

  @Override
  public final String getCreationQuery() {
    // Only id_message is a key; id_chat is a plain INTEGER with no index or foreign key here.
    return "CREATE TABLE IF NOT EXISTS `Message`(`id_message` INTEGER, `date_message` INTEGER, `status_out` INTEGER, `status_read` INTEGER, `message` TEXT, `from_name` TEXT, `id_chat` INTEGER, PRIMARY KEY(`id_message`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Message`(`id_message`,`date_message`,`status_out`,`status_read`,`message`,`from_name`,`id_chat`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Message` WHERE `id_message`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Eight placeholders, in the order bound by bindToUpdateStatement.
    return "UPDATE `Message` SET `id_message`=?,`date_message`=?,`status_out`=?,`status_read`=?,`message`=?,`from_name`=?,`id_chat`=? WHERE `id_message`=?";
  }

  @Override
  public final Message newInstance() {
    return new Message();
  }
}
