/*
 * Maps Card objects to and from rows of the SQLite table `Card` through DBFlow's ModelAdapter
 * contract. Static Property constants name the 28 columns for building queries, and getProperty
 * resolves a column name back to one of them. Writes go through bindToInsertValues or the
 * statement binders, which fill the positional parameters of the insert, update and delete strings
 * in one shared column order; loadFromCursor reverses that on read. Six Date fields pass through
 * one DateConverter taken from the database holder at construction. The CardData link is stored
 * only as its id, and saveForeignKeys saves the linked object itself.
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

/**
 * Every override here is final, and each column-wise method walks the same 28 columns in one fixed
 * order: five ids, seven flags, nine text fields, six dates and the CardData link.
 */
public final class Card_Table extends ModelAdapter<Card> {
  /**
   * Each Property pairs the Card class with a bare column name; getProperty returns these same
   * instances for quoted names, and getPrimaryConditionClause builds its key condition from this
   * constant.
   */
  public static final Property<Integer> id_card = new Property<Integer>(Card.class, "id_card");

  public static final Property<Integer> id_app_profile = new Property<Integer>(Card.class, "id_app_profile");

  public static final Property<Integer> id_blog = new Property<Integer>(Card.class, "id_blog");

  public static final Property<Integer> id_html_template = new Property<Integer>(Card.class, "id_html_template");

  public static final Property<Integer> id_post = new Property<Integer>(Card.class, "id_post");

  /**
   * The seven flag columns are typed Boolean here but are written as INTEGER 1 or 0 by every bind
   * method and read back with cursor.getBoolean.
   */
  public static final Property<Boolean> is_home_tile = new Property<Boolean>(Card.class, "is_home_tile");

  public static final Property<Boolean> status_chat = new Property<Boolean>(Card.class, "status_chat");

  public static final Property<Boolean> status_invalidated = new Property<Boolean>(Card.class, "status_invalidated");

  public static final Property<Boolean> status_messenger = new Property<Boolean>(Card.class, "status_messenger");

  public static final Property<Boolean> status_batch_included = new Property<Boolean>(Card.class, "status_batch_included");

  public static final Property<Boolean> has_been_viewed = new Property<Boolean>(Card.class, "has_been_viewed");

  public static final Property<Boolean> status_hero = new Property<Boolean>(Card.class, "status_hero");

  /**
   * Text columns are bound with bindStringOrNull, so a null field is written as SQL NULL rather
   * than failing the bind.
   */
  public static final Property<String> summary = new Property<String>(Card.class, "summary");

  public static final Property<String> title = new Property<String>(Card.class, "title");

  public static final Property<String> card_content = new Property<String>(Card.class, "card_content");

  public static final Property<String> card_type = new Property<String>(Card.class, "card_type");

  public static final Property<String> colour = new Property<String>(Card.class, "colour");

  public static final Property<String> image = new Property<String>(Card.class, "image");

  public static final Property<String> image_lowres = new Property<String>(Card.class, "image_lowres");

  public static final Property<String> html_head = new Property<String>(Card.class, "html_head");

  public static final Property<String> html_script = new Property<String>(Card.class, "html_script");

  /**
   * The converter is fetched through the registered adapter when first needed, not held
   * statically, because these static fields exist before any Card_Table instance and its converter
   * do; the cast fails if the adapter registered for the class is not a Card_Table.
   */
  public static final TypeConvertedProperty<Long, Date> date_published = new TypeConvertedProperty<Long, Date>(Card.class, "date_published", true,
  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      // Borrows the adapter's own converter field, so all six date properties and the bind and
      // load methods share one DateConverter.
      Card_Table adapter = (Card_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final TypeConvertedProperty<Long, Date> date_updated = new TypeConvertedProperty<Long, Date>(Card.class, "date_updated", true,
  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      Card_Table adapter = (Card_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final TypeConvertedProperty<Long, Date> date_sync = new TypeConvertedProperty<Long, Date>(Card.class, "date_sync", true,
  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      Card_Table adapter = (Card_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final TypeConvertedProperty<Long, Date> date_content_updated = new TypeConvertedProperty<Long, Date>(Card.class, "date_content_updated", true,
  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      Card_Table adapter = (Card_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final TypeConvertedProperty<Long, Date> local_date_content_updated = new TypeConvertedProperty<Long, Date>(Card.class, "local_date_content_updated", true,
  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      Card_Table adapter = (Card_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final TypeConvertedProperty<Long, Date> last_viewed_date = new TypeConvertedProperty<Long, Date>(Card.class, "last_viewed_date", true,
  new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(
        Class<?> modelClass) {
      Card_Table adapter = (Card_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  /**
   * Holds only the CardData id; loadFromCursor rebuilds a CardData from it, and the bind methods
   * read it from model.card_data.
   */
  public static final Property<Integer> card_data_id_card_data = new Property<Integer>(Card.class, "card_data_id_card_data");

  /**
   * Order mirrors the column list in getCompiledStatementQuery and the positions 1 to 28 in
   * bindToInsertStatement; keep all three in step when a column is added or moved.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id_card,id_app_profile,id_blog,id_html_template,id_post,is_home_tile,status_chat,status_invalidated,status_messenger,status_batch_included,has_been_viewed,status_hero,summary,title,card_content,card_type,colour,image,image_lowres,html_head,html_script,date_published,date_updated,date_sync,date_content_updated,local_date_content_updated,last_viewed_date,card_data_id_card_data};

  /**
   * Set once in the constructor and used in both directions: getDBValue when binding Date fields
   * and getModelValue when reading them back.
   */
  private final DateConverter global_typeConverterDateConverter;

  /**
   * Takes the converter the holder has registered for Date; the cast throws ClassCastException if
   * something other than a DateConverter is registered for that class.
   */
  public Card_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Card> getModelClass() {
    return Card.class;
  }

  @Override
  public final Card newInstance() {
    return new Card();
  }

  /**
   * Resolves a column name to its Property constant, accepting names with or without backticks
   * because quoteIfNeeded normalises them first, so both title and `title` return the title
   * property.
   */
  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id_card`": {
        return id_card;
      }
      case "`id_app_profile`": {
        return id_app_profile;
      }
      case "`id_blog`": {
        return id_blog;
      }
      case "`id_html_template`": {
        return id_html_template;
      }
      case "`id_post`": {
        return id_post;
      }
      case "`is_home_tile`": {
        return is_home_tile;
      }
      case "`status_chat`": {
        return status_chat;
      }
      case "`status_invalidated`": {
        return status_invalidated;
      }
      case "`status_messenger`": {
        return status_messenger;
      }
      case "`status_batch_included`": {
        return status_batch_included;
      }
      case "`has_been_viewed`": {
        return has_been_viewed;
      }
      case "`status_hero`": {
        return status_hero;
      }
      case "`summary`": {
        return summary;
      }
      case "`title`": {
        return title;
      }
      case "`card_content`": {
        return card_content;
      }
      case "`card_type`": {
        return card_type;
      }
      case "`colour`": {
        return colour;
      }
      case "`image`": {
        return image;
      }
      case "`image_lowres`": {
        return image_lowres;
      }
      case "`html_head`": {
        return html_head;
      }
      case "`html_script`": {
        return html_script;
      }
      case "`date_published`": {
        return date_published;
      }
      case "`date_updated`": {
        return date_updated;
      }
      case "`date_sync`": {
        return date_sync;
      }
      case "`date_content_updated`": {
        return date_content_updated;
      }
      case "`local_date_content_updated`": {
        return local_date_content_updated;
      }
      case "`last_viewed_date`": {
        return last_viewed_date;
      }
      case "`card_data_id_card_data`": {
        return card_data_id_card_data;
      }
      // Any name outside the 28 columns, such as one from another table, ends here with an
      // exception rather than a null result.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Saves the linked CardData through the same wrapper so the id bound into card_data_id_card_data
   * refers to a stored row; when the link is null nothing is saved and the bind methods write NULL
   * for the column.
   */
  @Override
  public final void saveForeignKeys(Card model, DatabaseWrapper wrapper) {
    if(model.card_data != null) {
      model.card_data.save(wrapper);
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills a ContentValues map keyed by backtick-quoted column names; each value gets the same
   * conversion as in bindToInsertStatement, column for column.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Card model) {
    values.put("`id_card`", model.id_card);
    values.put("`id_app_profile`", model.id_app_profile);
    values.put("`id_blog`", model.id_blog);
    values.put("`id_html_template`", model.id_html_template);
    values.put("`id_post`", model.id_post);
    // Flags become 1 for true and 0 for false, matching the INTEGER columns in getCreationQuery.
    values.put("`is_home_tile`", model.is_home_tile ? 1 : 0);
    values.put("`status_chat`", model.status_chat ? 1 : 0);
    values.put("`status_invalidated`", model.status_invalidated ? 1 : 0);
    values.put("`status_messenger`", model.status_messenger ? 1 : 0);
    values.put("`status_batch_included`", model.status_batch_included ? 1 : 0);
    values.put("`has_been_viewed`", model.has_been_viewed ? 1 : 0);
    values.put("`status_hero`", (model.status_hero ? 1 : 0));
    values.put("`summary`", model.summary);
    values.put("`title`", model.title);
    values.put("`card_content`", model.card_content);
    values.put("`card_type`", model.card_type);
    values.put("`colour`", model.colour);
    values.put("`image`", model.image);
    values.put("`image_lowres`", model.image_lowres);
    values.put("`html_head`", model.html_head);
    values.put("`html_script`", model.html_script);
    // A null Date is stored as NULL without calling the converter; otherwise the converter's Long
    // result is stored in the INTEGER column.
    values.put("`date_published`", model.date_published != null ? global_typeConverterDateConverter.getDBValue(model.date_published) : null);
    values.put("`date_updated`", model.date_updated != null ? global_typeConverterDateConverter.getDBValue(model.date_updated) : null);
    values.put("`date_sync`", model.date_sync != null ? global_typeConverterDateConverter.getDBValue(model.date_sync) : null);
    values.put("`date_content_updated`", model.date_content_updated != null ? global_typeConverterDateConverter.getDBValue(model.date_content_updated) : null);
    values.put("`local_date_content_updated`", model.local_date_content_updated != null ? global_typeConverterDateConverter.getDBValue(model.local_date_content_updated) : null);
    values.put("`last_viewed_date`", model.last_viewed_date != null ? global_typeConverterDateConverter.getDBValue(model.last_viewed_date) : null);
    // Only the linked CardData's id is written here; the link's other fields are handled by
    // saveForeignKeys, not by this row.
    if (model.card_data != null) {
      values.put("`card_data_id_card_data`", model.card_data.id_card_data);
    } else {
    	        // putNull keeps the column in the map with an explicit NULL, so an insert from
    	        // these values records that the card has no link.
    	        values.putNull("`card_data_id_card_data`");
    }
  }

  /**
   * Binds one Card to the 28 placeholders of getCompiledStatementQuery, shifted by start: with
   * start 0 id_card lands at parameter 1 and the CardData id at 28; with start 1 they land at 2
   * and 29.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Card model, int start) {
    // Positions 1 to 5 take the id columns as longs, in the same order as ALL_COLUMN_PROPERTIES.
    statement.bindLong(1 + start, model.id_card);
    statement.bindLong(2 + start, model.id_app_profile);
    statement.bindLong(3 + start, model.id_blog);
    statement.bindLong(4 + start, model.id_html_template);
    statement.bindLong(5 + start, model.id_post);
    statement.bindLong(6 + start, model.is_home_tile ? 1L : 0L);
    statement.bindLong(7 + start, model.status_chat ? 1L : 0L);
    statement.bindLong(8 + start, model.status_invalidated ? 1L : 0L);
    statement.bindLong(9 + start, model.status_messenger ? 1L : 0L);
    statement.bindLong(10 + start, model.status_batch_included ? 1L : 0L);
    statement.bindLong(11 + start, model.has_been_viewed ? 1L : 0L);
    statement.bindLong(12 + start, (model.status_hero ? 1L : 0L));
    statement.bindStringOrNull(13 + start, model.summary);
    statement.bindStringOrNull(14 + start, model.title);
    statement.bindStringOrNull(15 + start, model.card_content);
    statement.bindStringOrNull(16 + start, model.card_type);
    statement.bindStringOrNull(17 + start, model.colour);
    statement.bindStringOrNull(18 + start, model.image);
    statement.bindStringOrNull(19 + start, model.image_lowres);
    statement.bindStringOrNull(20 + start, model.html_head);
    statement.bindStringOrNull(21 + start, model.html_script);
    // Parameters 22 to 27 hold the six dates; a null Date binds SQL NULL through bindNumberOrNull
    // and never reaches the converter.
    statement.bindNumberOrNull(22 + start, model.date_published != null ? global_typeConverterDateConverter.getDBValue(model.date_published) : null);
    statement.bindNumberOrNull(23 + start, model.date_updated != null ? global_typeConverterDateConverter.getDBValue(model.date_updated) : null);
    statement.bindNumberOrNull(24 + start, model.date_sync != null ? global_typeConverterDateConverter.getDBValue(model.date_sync) : null);
    statement.bindNumberOrNull(25 + start, model.date_content_updated != null ? global_typeConverterDateConverter.getDBValue(model.date_content_updated) : null);
    statement.bindNumberOrNull(26 + start, model.local_date_content_updated != null ? global_typeConverterDateConverter.getDBValue(model.local_date_content_updated) : null);
    statement.bindNumberOrNull(27 + start, model.last_viewed_date != null ? global_typeConverterDateConverter.getDBValue(model.last_viewed_date) : null);
    // Parameter 28 carries the foreign key; with no linked CardData it is bound NULL, so the row
    // holds no reference.
    if (model.card_data != null) {
      statement.bindLong(28 + start, model.card_data.id_card_data);
    } else {
      statement.bindNull(28 + start);
    }
  }

  /**
   * Binds the 28 SET parameters of getUpdateStatementQuery in the insert order but with no offset,
   * then the single WHERE parameter.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Card model) {
    statement.bindLong(1, model.id_card);
    statement.bindLong(2, model.id_app_profile);
    statement.bindLong(3, model.id_blog);
    statement.bindLong(4, model.id_html_template);
    statement.bindLong(5, model.id_post);
    statement.bindLong(6, model.is_home_tile ? 1L : 0L);
    statement.bindLong(7, model.status_chat ? 1L : 0L);
    statement.bindLong(8, model.status_invalidated ? 1L : 0L);
    statement.bindLong(9, model.status_messenger ? 1L : 0L);
    statement.bindLong(10, model.status_batch_included ? 1L : 0L);
    statement.bindLong(11, model.has_been_viewed ? 1L : 0L);
    statement.bindLong(12, (model.status_hero ? 1L : 0L));
    statement.bindStringOrNull(13, model.summary);
    statement.bindStringOrNull(14, model.title);
    statement.bindStringOrNull(15, model.card_content);
    statement.bindStringOrNull(16, model.card_type);
    statement.bindStringOrNull(17, model.colour);
    statement.bindStringOrNull(18, model.image);
    statement.bindStringOrNull(19, model.image_lowres);
    statement.bindStringOrNull(20, model.html_head);
    statement.bindStringOrNull(21, model.html_script);
    statement.bindNumberOrNull(22, model.date_published != null ? global_typeConverterDateConverter.getDBValue(model.date_published) : null);
    statement.bindNumberOrNull(23, model.date_updated != null ? global_typeConverterDateConverter.getDBValue(model.date_updated) : null);
    statement.bindNumberOrNull(24, model.date_sync != null ? global_typeConverterDateConverter.getDBValue(model.date_sync) : null);
    statement.bindNumberOrNull(25, model.date_content_updated != null ? global_typeConverterDateConverter.getDBValue(model.date_content_updated) : null);
    statement.bindNumberOrNull(26, model.local_date_content_updated != null ? global_typeConverterDateConverter.getDBValue(model.local_date_content_updated) : null);
    statement.bindNumberOrNull(27, model.last_viewed_date != null ? global_typeConverterDateConverter.getDBValue(model.last_viewed_date) : null);
    if (model.card_data != null) {
      statement.bindLong(28, model.card_data.id_card_data);
    } else {
      statement.bindNull(28);
    }
    // Parameter 29 fills WHERE `id_card`=?, so the row updated is the one whose key equals the
    // model's id_card at bind time.
    statement.bindLong(29, model.id_card);
  }

  /**
   * Binds the only placeholder of getDeleteStatementQuery, so a delete removes just the row keyed
   * by this model's id_card.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Card model) {
    statement.bindLong(1, model.id_card);
  }

  /**
   * Declares id_card as primary key and card_data_id_card_data as a reference to id_card_data in
   * the CardData table, whose name comes from FlowManager when this is called; with NO ACTION,
   * updates or deletes of a CardData row are not carried over to cards. Because of IF NOT EXISTS,
   * running it against an existing table changes nothing, including that table's column set.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Card`(`id_card` INTEGER, `id_app_profile` INTEGER, `id_blog` INTEGER, `id_html_template` INTEGER, `id_post` INTEGER, `is_home_tile` INTEGER, `status_chat` INTEGER, `status_invalidated` INTEGER, `status_messenger` INTEGER, `status_batch_included` INTEGER, `has_been_viewed` INTEGER, `status_hero` INTEGER, `summary` TEXT, `title` TEXT, `card_content` TEXT, `card_type` TEXT, `colour` TEXT, `image` TEXT, `image_lowres` TEXT, `html_head` TEXT, `html_script` TEXT, `date_published` INTEGER, `date_updated` INTEGER, `date_sync` INTEGER, `date_content_updated` INTEGER, `local_date_content_updated` INTEGER, `last_viewed_date` INTEGER, `card_data_id_card_data` INTEGER, PRIMARY KEY(`id_card`), FOREIGN KEY(`card_data_id_card_data`) REFERENCES " + FlowManager.getTableName(CardData.class) + "(`id_card_data`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  /**
   * Copies one cursor row into an existing Card by column name, so the cursor may hold the columns
   * in any order or only some of them; each absent or NULL column gets a fallback instead of
   * raising an error.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Card model) {
    // The OrDefault getters cover a missing or NULL column with the cursor's default value rather
    // than throwing.
    model.id_card = cursor.getIntOrDefault("id_card");
    model.id_app_profile = cursor.getIntOrDefault("id_app_profile");
    model.id_blog = cursor.getIntOrDefault("id_blog");
    model.id_html_template = cursor.getIntOrDefault("id_html_template");
    model.id_post = cursor.getIntOrDefault("id_post");
    // getColumnIndex returns -1 for a column the query did not select; that case and a NULL value
    // both set the flag to false, so a reused model never keeps an earlier row's flag.
    int index_is_home_tile = cursor.getColumnIndex("is_home_tile");
    if(index_is_home_tile != -1 && !cursor.isNull(index_is_home_tile)) {
      model.is_home_tile = cursor.getBoolean(index_is_home_tile);
    } else {
      model.is_home_tile = false;
    }
    int index_status_chat = cursor.getColumnIndex("status_chat");
    if(index_status_chat != -1 && !cursor.isNull(index_status_chat)) {
      model.status_chat = cursor.getBoolean(index_status_chat);
    } else {
      model.status_chat = false;
    }
    int index_status_invalidated = cursor.getColumnIndex("status_invalidated");
    if(index_status_invalidated != -1 && !cursor.isNull(index_status_invalidated)) {
      model.status_invalidated = cursor.getBoolean(index_status_invalidated);
    } else {
      model.status_invalidated = false;
    }
    int index_status_messenger = cursor.getColumnIndex("status_messenger");
    if(index_status_messenger != -1 && !cursor.isNull(index_status_messenger)) {
      model.status_messenger = cursor.getBoolean(index_status_messenger);
    } else {
      model.status_messenger = false;
    }
    int index_status_batch_included = cursor.getColumnIndex("status_batch_included");
    if(index_status_batch_included != -1 && !cursor.isNull(index_status_batch_included)) {
      model.status_batch_included = cursor.getBoolean(index_status_batch_included);
    } else {
      model.status_batch_included = false;
    }
    int index_has_been_viewed = cursor.getColumnIndex("has_been_viewed");
    if(index_has_been_viewed != -1 && !cursor.isNull(index_has_been_viewed)) {
      model.has_been_viewed = cursor.getBoolean(index_has_been_viewed);
    } else {
      model.has_been_viewed = false;
    }
    int index_status_hero = cursor.getColumnIndex("status_hero");
    if(index_status_hero != -1 && !cursor.isNull(index_status_hero)) {
      model.status_hero = cursor.getBoolean(index_status_hero);
    } else {
      model.status_hero = false;
    }
    model.summary = cursor.getStringOrDefault("summary");
    model.title = cursor.getStringOrDefault("title");
    model.card_content = cursor.getStringOrDefault("card_content");
    model.card_type = cursor.getStringOrDefault("card_type");
    model.colour = cursor.getStringOrDefault("colour");
    model.image = cursor.getStringOrDefault("image");
    model.image_lowres = cursor.getStringOrDefault("image_lowres");
    model.html_head = cursor.getStringOrDefault("html_head");
    model.html_script = cursor.getStringOrDefault("html_script");
    // A present, non-null column is read as a long and turned back into a Date by the shared
    // converter.
    int index_date_published = cursor.getColumnIndex("date_published");
    if(index_date_published != -1 && !cursor.isNull(index_date_published)) {
      model.date_published = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_date_published));
    } else {
      // A missing or NULL column still goes through the converter with null, so the field takes
      // whatever the converter returns for null rather than keeping an older value.
      model.date_published = global_typeConverterDateConverter.getModelValue(null);
    }
    int index_date_updated = cursor.getColumnIndex("date_updated");
    if(index_date_updated != -1 && !cursor.isNull(index_date_updated)) {
      model.date_updated = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_date_updated));
    } else {
      model.date_updated = global_typeConverterDateConverter.getModelValue(null);
    }
    int index_date_sync = cursor.getColumnIndex("date_sync");
    if(index_date_sync != -1 && !cursor.isNull(index_date_sync)) {
      model.date_sync = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_date_sync));
    } else {
      model.date_sync = global_typeConverterDateConverter.getModelValue(null);
    }
    int index_date_content_updated = cursor.getColumnIndex("date_content_updated");
    if(index_date_content_updated != -1 && !cursor.isNull(index_date_content_updated)) {
      model.date_content_updated = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_date_content_updated));
    } else {
      model.date_content_updated = global_typeConverterDateConverter.getModelValue(null);
    }
    int index_local_date_content_updated = cursor.getColumnIndex("local_date_content_updated");
    if(index_local_date_content_updated != -1 && !cursor.isNull(index_local_date_content_updated)) {
      model.local_date_content_updated = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_local_date_content_updated));
    } else {
      model.local_date_content_updated = global_typeConverterDateConverter.getModelValue(null);
    }
    int index_last_viewed_date = cursor.getColumnIndex("last_viewed_date");
    if(index_last_viewed_date != -1 && !cursor.isNull(index_last_viewed_date)) {
      model.last_viewed_date = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_last_viewed_date));
    } else {
      model.last_viewed_date = global_typeConverterDateConverter.getModelValue(null);
    }
    // The foreign key follows the same pattern as the dates: a missing column or a NULL value
    // clears model.card_data to null.
    int index_card_data_id_card_data = cursor.getColumnIndex("card_data_id_card_data");
    if(index_card_data_id_card_data != -1 && !cursor.isNull(index_card_data_id_card_data)) {
      // Only the id is set on the new CardData; its other fields keep their defaults, as this
      // method reads nothing from the CardData table.
      model.card_data = new CardData();
      model.card_data.id_card_data = cursor.getInt(index_card_data_id_card_data);
    } else {
      model.card_data = null;
    }
  }

  /**
   * Runs a count query restricted by the primary key clause through the given wrapper; true means
   * a row with this model's id_card is already stored.
   */
  @Override
  public final boolean exists(Card model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Card.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds the single-column key condition, id_card equal to the model's value, the same key that
   * the WHERE of the update and delete queries uses.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Card model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id_card.eq(model.id_card));
    return clause;
  }

  /**
   * Column order here fixes the placeholder positions bindToInsertStatement fills, so the 28
   * question marks must match its 28 bindings in count and order.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Card`(`id_card`,`id_app_profile`,`id_blog`,`id_html_template`,`id_post`,`is_home_tile`,`status_chat`,`status_invalidated`,`status_messenger`,`status_batch_included`,`has_been_viewed`,`status_hero`,`summary`,`title`,`card_content`,`card_type`,`colour`,`image`,`image_lowres`,`html_head`,`html_script`,`date_published`,`date_updated`,`date_sync`,`date_content_updated`,`local_date_content_updated`,`last_viewed_date`,`card_data_id_card_data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * One placeholder, filled by bindToDeleteStatement with the model's id_card.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Card` WHERE `id_card`=?";
  }

  /**
   * Returns the name already backtick-quoted, the same form used inside the statement strings.
   */
  @Override
  public final String getTableName() {
    return "`Card`";
  }

  /**
   * Holds 28 SET placeholders followed by one WHERE placeholder, which bindToUpdateStatement fills
   * in that order with the model's id_card last.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Card` SET `id_card`=?,`id_app_profile`=?,`id_blog`=?,`id_html_template`=?,`id_post`=?,`is_home_tile`=?,`status_chat`=?,`status_invalidated`=?,`status_messenger`=?,`status_batch_included`=?,`has_been_viewed`=?,`status_hero`=?,`summary`=?,`title`=?,`card_content`=?,`card_type`=?,`colour`=?,`image`=?,`image_lowres`=?,`html_head`=?,`html_script`=?,`date_published`=?,`date_updated`=?,`date_sync`=?,`date_content_updated`=?,`local_date_content_updated`=?,`last_viewed_date`=?,`card_data_id_card_data`=? WHERE `id_card`=?";
  }
}
