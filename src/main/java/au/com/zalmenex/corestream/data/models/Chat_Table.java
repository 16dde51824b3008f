/*
 * Maps the Chat model to a SQLite table named Chat through DBFlow's ModelAdapter. The static
 * Property fields name each column for building queries. The bind methods copy model fields into
 * ContentValues or statement parameters for insert, update and delete, and loadFromCursor copies a
 * result row back into a Chat. Column order is shared by ALL_COLUMN_PROPERTIES, the insert binds
 * and the INSERT and UPDATE strings, so they must change together. id_chat is the primary key and
 * comes from the model rather than being generated, and both Date columns pass through one
 * DateConverter taken from the DatabaseHolder at construction.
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

public final class Chat_Table extends ModelAdapter<Chat> {
  
  public static final Property<Integer> id_chat = new Property<Integer>(Chat.class, "id_chat");
  
  /**
   * Stored as a Long and read back as a Date. The getter below reaches the converter through the
   * registered Chat_Table instance, because this static initialiser cannot see the instance field
   * global_typeConverterDateConverter.
   */
  public static final TypeConvertedProperty<Long, Date> date_added = new TypeConvertedProperty<>(Chat.class, "date_added",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((Chat_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
        }
      });
  
  /**
   * Uses the same converter lookup as date_added.
   */
  public static final TypeConvertedProperty<Long, Date> date_updated = new TypeConvertedProperty<>(Chat.class, "date_updated",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((Chat_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
        }
      });
  
  public static final Property<String> chat_title = new Property<String>(Chat.class, "chat_title");
  
  public static final Property<String> chat_summary = new Property<String>(Chat.class, "chat_summary");
  
  public static final Property<Integer> id_card = new Property<Integer>(Chat.class, "id_card");
  
  public static final Property<Integer> count_unread = new Property<Integer>(Chat.class, "count_unread");
  
  public static final Property<String> profile_uid = new Property<String>(Chat.class, "profile_uid");
  
  /**
   * The order here matches the column order of getCompiledStatementQuery and
   * bindToInsertStatement.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id_chat,date_added,date_updated,chat_title,chat_summary,id_card,count_unread,profile_uid};
  
  /**
   * Converter shared by both date columns, used with getDBValue when writing and getModelValue
   * when reading; it is set once in the constructor.
   */
  private final DateConverter global_typeConverterDateConverter;
  
  public Chat_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Looked up by Date.class; the cast requires the holder to have a DateConverter registered for
    // Date.
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }
  
  @Override
  public final Class<Chat> getModelClass() {
    return Chat.class;
  }
  
  @Override
  public final Chat newInstance() {
    return new Chat();
  }
  
  @Override
  public final Property getProperty(String columnName) {
    // Normalises the name to backtick-quoted form, so both "chat_title" and "`chat_title`" reach
    // the "`chat_title`" case; any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`id_chat`": {
        return id_chat;
      }
      case "`date_added`": {
        return date_added;
      }
      case "`date_updated`": {
        return date_updated;
      }
      case "`chat_title`": {
        return chat_title;
      }
      case "`chat_summary`": {
        return chat_summary;
      }
      case "`id_card`": {
        return id_card;
      }
      case "`count_unread`": {
        return count_unread;
      }
      case "`profile_uid`": {
        return profile_uid;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
  
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }
  
  @Override
  public final void bindToInsertValues(ContentValues values, Chat model) {
    // Keys carry backticks to match the quoted column names, and a null date is stored as SQL NULL
    // instead of being converted.
    values.put("`id_chat`", model.id_chat);
    values.put("`date_added`", model.date_added != null ? global_typeConverterDateConverter.getDBValue(model.date_added) : null);
    values.put("`date_updated`", model.date_updated != null ? global_typeConverterDateConverter.getDBValue(model.date_updated) : null);
    values.put("`chat_title`", model.chat_title);
    values.put("`chat_summary`", model.chat_summary);
    values.put("`id_card`", model.id_card);
    values.put("`count_unread`", model.count_unread);
    values.put("`profile_uid`", model.profile_uid);
  }
  
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Chat model, int start) {
    // Positions 1 to 8 follow the INSERT column list, shifted by start so this binding can come
    // after earlier parameters. The int fields use bindLong, while the nullable dates and strings
    // use the OrNull variants.
    statement.bindLong(1 + start, model.id_chat);
    statement.bindNumberOrNull(2 + start, model.date_added != null ? global_typeConverterDateConverter.getDBValue(model.date_added) : null);
    statement.bindNumberOrNull(3 + start, model.date_updated != null ? global_typeConverterDateConverter.getDBValue(model.date_updated) : null);
    statement.bindStringOrNull(4 + start, model.chat_title);
    statement.bindStringOrNull(5 + start, model.chat_summary);
    statement.bindLong(6 + start, model.id_card);
    statement.bindLong(7 + start, model.count_unread);
    statement.bindStringOrNull(8 + start, model.profile_uid);
  }
  
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Chat model) {
    // Positions 1 to 8 fill the SET list of getUpdateStatementQuery, and position 9 repeats
    // id_chat for its WHERE clause.
    statement.bindLong(1, model.id_chat);
    statement.bindNumberOrNull(2, model.date_added != null ? global_typeConverterDateConverter.getDBValue(model.date_added) : null);
    statement.bindNumberOrNull(3, model.date_updated != null ? global_typeConverterDateConverter.getDBValue(model.date_updated) : null);
    statement.bindStringOrNull(4, model.chat_title);
    statement.bindStringOrNull(5, model.chat_summary);
    statement.bindLong(6, model.id_card);
    statement.bindLong(7, model.count_unread);
    statement.bindStringOrNull(8, model.profile_uid);
    statement.bindLong(9, model.id_chat);
  }
  
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Chat model) {
    // Single parameter for the `id_chat`=? of getDeleteStatementQuery.
    statement.bindLong(1, model.id_chat);
  }
  
  @Override
  public final void loadFromCursor(FlowCursor cursor, Chat model) {
    // The OrDefault getters fall back to the cursor's default when a column is missing or NULL, so
    // a partial projection still loads.
    model.id_chat = cursor.getIntOrDefault("id_chat");
    // An absent column (index -1) or a NULL value goes through getModelValue(null), which gives a
    // null date. Otherwise the stored long is turned back into a Date.
    final int index_date_added = cursor.getColumnIndex("date_added");
    if(index_date_added != -1 && !cursor.isNull(index_date_added)) {
      model.date_added = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_date_added));
    } else {
      model.date_added = global_typeConverterDateConverter.getModelValue(null);
    }
    final int index_date_updated = cursor.getColumnIndex("date_updated");
    if(index_date_updated != -1 && !cursor.isNull(index_date_updated)) {
      model.date_updated = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_date_updated));
    } else {
      model.date_updated = global_typeConverterDateConverter.getModelValue(null);
    }
    model.chat_title = cursor.getStringOrDefault("chat_title");
    model.chat_summary = cursor.getStringOrDefault("chat_summary");
    model.id_card = cursor.getIntOrDefault("id_card");
    model.count_unread = cursor.getIntOrDefault("count_unread");
    model.profile_uid = cursor.getStringOrDefault("profile_uid");
  }
  
  @Override
  public final boolean exists(Chat model, DatabaseWrapper wrapper) {
    // Counts rows whose id_chat equals the model's and is true when one is found; a save uses this
    // to choose between update and insert.
    return SQLite.selectCountOf()
    .from(Chat.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }
  
  @Override
  public final OperatorGroup getPrimaryConditionClause(Chat model) {
    // Matches on id_chat alone, the table's only key column.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id_chat.eq(model.id_chat));
    return clause;
  }
  
  @Override
  public final String getCompiledStatementQuery() {
    // Eight placeholders in the order of bindToInsertStatement with start 0; id_chat is included
    // because the key is not generated.
    return "INSERT INTO `Chat`(`id_chat`,`date_added`,`date_updated`,`chat_title`,`chat_summary`,`id_card`,`count_unread`,`profile_uid`) VALUES (?,?,?,?,?,?,?,?)";
  }
  
  @Override
  public final String getCreationQuery() {
    // The table is created only if it is missing, so editing columns here does not change a table
    // that already exists.
    return "CREATE TABLE IF NOT EXISTS `Chat`(`id_chat` INTEGER, `date_added` INTEGER, `date_updated` INTEGER, `chat_title` TEXT, `chat_summary` TEXT, `id_card` INTEGER, `count_unread` INTEGER, `profile_uid` TEXT, PRIMARY KEY(`id_chat`))";
  }
  
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Chat` WHERE `id_chat`=?";
  }
  
  @Override
  public final String getTableName() {
    return "`Chat`";
  }
  
  @Override
  public final String getUpdateStatementQuery() {
    // Nine placeholders, which bindToUpdateStatement fills.
    return "UPDATE `Chat` SET `id_chat`=?,`date_added`=?,`date_updated`=?,`chat_title`=?,`chat_summary`=?,`id_card`=?,`count_unread`=?,`profile_uid`=? WHERE `id_chat`=?";
  }
}
