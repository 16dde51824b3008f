/*
 * Maps CardData objects to the CardData table, whose key id_card_data is set by the caller and not
 * assigned by the database. Each linked detail object (url, phone, event, file, video, gallery,
 * category link) is stored only as its key, in a column named after the field and the linked key.
 * saveForeignKeys saves those objects before the row that refers to them. Inserts and updates bind
 * the nine columns in one fixed order, shared by the SQL strings, the bind methods and
 * ALL_COLUMN_PROPERTIES. Loading a row yields link objects that carry only their key.
 */
package au.com.zalmenex.corestream.data.models;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CardData_Table extends ModelAdapter<CardData> {
  /**
   * Not auto-incremented: the value is whatever the caller set, and CardData.get looks it up using
   * the owning card's id.
   */
  public static final Property<Integer> id_card_data = new Property<Integer>(CardData.class, "id_card_data");

  public static final Property<String> message = new Property<String>(CardData.class, "message");

  /**
   * Link columns hold only the referenced record's key; each name joins the model field with that
   * record's key column, e.g. url plus id_card_url.
   */
  public static final Property<Integer> url_id_card_url = new Property<Integer>(CardData.class, "url_id_card_url");

  public static final Property<Integer> phone_id_card_phone = new Property<Integer>(CardData.class, "phone_id_card_phone");

  public static final Property<Integer> event_id_card_event = new Property<Integer>(CardData.class, "event_id_card_event");

  public static final Property<Integer> file_id_card_file = new Property<Integer>(CardData.class, "file_id_card_file");

  public static final Property<Integer> video_id_card_video = new Property<Integer>(CardData.class, "video_id_card_video");

  public static final Property<Integer> gallery_id_card_gallery = new Property<Integer>(CardData.class, "gallery_id_card_gallery");

  public static final Property<Integer> categorylink_id_card_category_link = new Property<Integer>(CardData.class, "categorylink_id_card_category_link");

  /**
   * The order matches the column lists in the compiled, update and creation SQL.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id_card_data,message,url_id_card_url,phone_id_card_phone,event_id_card_event,file_id_card_file,video_id_card_video,gallery_id_card_gallery,categorylink_id_card_category_link};

  public CardData_Table(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public Class<CardData> getModelClass() {
    return CardData.class;
  }

  @Override
  public String getTableName() {
    return "`CardData`";
  }

  @Override
  public final CardData newInstance() {
    return new CardData();
  }

  /**
   * Accepts names with or without backticks by quoting them first; a name outside the nine columns
   * throws.
   */
  @Override
  public Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id_card_data`": {
        return id_card_data;
      }
      case "`message`": {
        return message;
      }
      case "`url_id_card_url`": {
        return url_id_card_url;
      }
      case "`phone_id_card_phone`": {
        return phone_id_card_phone;
      }
      case "`event_id_card_event`": {
        return event_id_card_event;
      }
      case "`file_id_card_file`": {
        return file_id_card_file;
      }
      case "`video_id_card_video`": {
        return video_id_card_video;
      }
      case "`gallery_id_card_gallery`": {
        return gallery_id_card_gallery;
      }
      case "`categorylink_id_card_category_link`": {
        return categorylink_id_card_category_link;
      }
      default:
            throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * Returns the shared static array itself, not a copy, so callers must not modify it.
   */
  @Override
  public IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Saves each non-null linked object on the same wrapper before this row is written, so the
   * linked rows are stored when this row refers to them; null links are skipped and stored as
   * NULL.
   */
  @Override
  public void saveForeignKeys(CardData model, DatabaseWrapper wrapper) {
    if(model.url != null) {
      model.url.save(wrapper);
    }
    if(model.phone != null) {
      model.phone.save(wrapper);
    }
    if(model.event != null) {
      model.event.save(wrapper);
    }
    if(model.file != null) {
      model.file.save(wrapper);
    }
    if(model.video != null) {
      model.video.save(wrapper);
    }
    if(model.gallery != null) {
      model.gallery.save(wrapper);
    }
    if(model.categorylink != null) {
      model.categorylink.save(wrapper);
    }
  }

  /**
   * Lists all nine columns, including the caller-set key, so an insert writes an explicit
   * id_card_data.
   */
  @Override
  public String getCompiledStatementQuery() {
    return "INSERT INTO `CardData`(`id_card_data`,`message`,`url_id_card_url`,`phone_id_card_phone`,`event_id_card_event`,`file_id_card_file`,`video_id_card_video`,`gallery_id_card_gallery`,`categorylink_id_card_category_link`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Ten placeholders: the nine SET values, then the key again for WHERE, filled in that order by
   * bindToUpdateStatement.
   */
  @Override
  public String getUpdateStatementQuery() {
    return "UPDATE `CardData` SET `id_card_data`=?,`message`=?,`url_id_card_url`=?,`phone_id_card_phone`=?,`event_id_card_event`=?,`file_id_card_file`=?,`video_id_card_video`=?,`gallery_id_card_gallery`=?,`categorylink_id_card_category_link`=? WHERE `id_card_data`=?";
  }

  @Override
  public String getDeleteStatementQuery() {
    return "DELETE FROM `CardData` WHERE `id_card_data`=?";
  }

  /**
   * FlowManager.getTableName supplies the table registered for each referenced model class. ON
   * UPDATE and ON DELETE NO ACTION take no cascading step on this row when a referenced row
   * changes.
   */
  @Override
  public String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `CardData`(`id_card_data` INTEGER, `message` TEXT, `url_id_card_url` INTEGER, `phone_id_card_phone` INTEGER, `event_id_card_event` INTEGER, `file_id_card_file` INTEGER, `video_id_card_video` INTEGER, `gallery_id_card_gallery` INTEGER, `categorylink_id_card_category_link` INTEGER, PRIMARY KEY(`id_card_data`), FOREIGN KEY(`url_id_card_url`) REFERENCES "
        + FlowManager.getTableName(CardUrl.class) + "(`id_card_url`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`phone_id_card_phone`) REFERENCES "
        + FlowManager.getTableName(CardPhone.class) + "(`id_card_phone`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`event_id_card_event`) REFERENCES "
        + FlowManager.getTableName(CardEvent.class) + "(`id_card_event`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`file_id_card_file`) REFERENCES "
        + FlowManager.getTableName(CardFile.class) + "(`id_card_file`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`video_id_card_video`) REFERENCES "
        + FlowManager.getTableName(CardVideo.class) + "(`id_card_video`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`gallery_id_card_gallery`) REFERENCES "
        + FlowManager.getTableName(CardGallery.class) + "(`id_card_gallery`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`categorylink_id_card_category_link`) REFERENCES "
        + FlowManager.getTableName(CardCategoryLink.class) + "(`id_card_category_link`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  /**
   * A null link writes an explicit NULL instead of leaving the column out, so every column is
   * present in the values.
   */
  @Override
  public void bindToInsertValues(ContentValues contentValues, CardData model) {
    contentValues.put("`id_card_data`", model.id_card_data);
    contentValues.put("`message`", model.message);
    // Example: a model whose url has id_card_url 7 and no other links stores 7 in url_id_card_url
    // and NULL in the six other link columns.
    if (model.url != null) {
      contentValues.put("`url_id_card_url`", model.url.id_card_url);
    } else {
      contentValues.putNull("`url_id_card_url`");
    }

    if (model.phone != null) {
      contentValues.put("`phone_id_card_phone`", model.phone.id_card_phone);
    } else {
      contentValues.putNull("`phone_id_card_phone`");
    }

    if (model.event != null) {
      contentValues.put("`event_id_card_event`", model.event.id_card_event);
    } else {
      contentValues.putNull("`event_id_card_event`");
    }

    if (model.file != null) {
      contentValues.put("`file_id_card_file`", model.file.id_card_file);
    } else {
      contentValues.putNull("`file_id_card_file`");
    }

    if (model.video != null) {
      contentValues.put("`video_id_card_video`", model.video.id_card_video);
    } else {
      contentValues.putNull("`video_id_card_video`");
    }

    if (model.gallery != null) {
      contentValues.put("`gallery_id_card_gallery`", model.gallery.id_card_gallery);
    } else {
      contentValues.putNull("`gallery_id_card_gallery`");
    }

    if (model.categorylink != null) {
      contentValues.put("`categorylink_id_card_category_link`", model.categorylink.id_card_category_link);
    } else {
      contentValues.putNull("`categorylink_id_card_category_link`");
    }

  }

  /**
   * start offsets every placeholder: with start 0, id_card_data binds at 1, message at 2 and the
   * seven links at 3 to 9, and a null link binds SQL NULL instead of a key.
   */
  @Override
  public void bindToInsertStatement(DatabaseStatement statement, CardData model, int start) {
    statement.bindLong(1 + start, model.id_card_data);
    // bindStringOrNull binds NULL for a null message.
    statement.bindStringOrNull(2 + start, model.message);
    if (model.url != null) {
      statement.bindLong(3 + start, model.url.id_card_url);
    } else {
      statement.bindNull(3 + start);
    }
    if (model.phone != null) {
      statement.bindLong(4 + start, model.phone.id_card_phone);
    } else {
      statement.bindNull(4 + start);
    }
    if (model.event != null) {
      statement.bindLong(5 + start, model.event.id_card_event);
    } else {
      statement.bindNull(5 + start);
    }
    if (model.file != null) {
      statement.bindLong(6 + start, model.file.id_card_file);
    } else {
      statement.bindNull(6 + start);
    }
    if (model.video != null) {
      statement.bindLong(7 + start, model.video.id_card_video);
    } else {
      statement.bindNull(7 + start);
    }
    if (model.gallery != null) {
      statement.bindLong(8 + start, model.gallery.id_card_gallery);
    } else {
      statement.bindNull(8 + start);
    }
    if (model.categorylink != null) {
      statement.bindLong(9 + start, model.categorylink.id_card_category_link);
    } else {
      statement.bindNull(9 + start);
    }
  }

  /**
   * Uses the same value order as the insert binding, with the key repeated at 10 for the WHERE
   * clause; the positions are fixed because the update query takes no offset.
   */
  @Override
  public void bindToUpdateStatement(DatabaseStatement statement, CardData model) {
    statement.bindLong(1, model.id_card_data);
    statement.bindStringOrNull(2, model.message);
    if (model.url != null) {
      statement.bindLong(3, model.url.id_card_url);
    } else {
      statement.bindNull(3);
    }
    if (model.phone != null) {
      statement.bindLong(4, model.phone.id_card_phone);
    } else {
      statement.bindNull(4);
    }
    if (model.event != null) {
      statement.bindLong(5, model.event.id_card_event);
    } else {
      statement.bindNull(5);
    }
    if (model.file != null) {
      statement.bindLong(6, model.file.id_card_file);
    } else {
      statement.bindNull(6);
    }
    if (model.video != null) {
      statement.bindLong(7, model.video.id_card_video);
    } else {
      statement.bindNull(7);
    }
    if (model.gallery != null) {
      statement.bindLong(8, model.gallery.id_card_gallery);
    } else {
      statement.bindNull(8);
    }
    if (model.categorylink != null) {
      statement.bindLong(9, model.categorylink.id_card_category_link);
    } else {
      statement.bindNull(9);
    }
    // Matches the row by its current key; since the key is also bound in SET at 1, the update
    // rewrites it to the same value.
    statement.bindLong(10, model.id_card_data);
  }

  @Override
  public void bindToDeleteStatement(DatabaseStatement statement, CardData model) {
    // Deletes by key alone; the linked detail rows stay in their own tables.
    statement.bindLong(1, model.id_card_data);
  }

  /**
   * Fills link fields with new objects that hold only their key, not the linked record's other
   * fields; CardData.get replaces one of them with the result of that detail's lookup for the
   * card's type.
   */
  @Override
  public void loadFromCursor(FlowCursor cursor, CardData model) {
    model.id_card_data = cursor.getIntOrDefault("id_card_data");
    model.message = cursor.getStringOrDefault("message");
    // getColumnIndex returns -1 when the column is absent from the query's projection; an absent
    // column and a NULL value both leave the link null, so a partial select clears links instead
    // of keeping old values.
    int index_url = cursor.getColumnIndex("url_id_card_url");
    if(index_url != -1 && !cursor.isNull(index_url)) {
      model.url = new CardUrl();
      model.url.id_card_url = cursor.getInt(index_url);
    } else {
      model.url = null;
    }
    int index_phone = cursor.getColumnIndex("phone_id_card_phone");
    if(index_phone != -1 && !cursor.isNull(index_phone)) {
      model.phone = new CardPhone();
      model.phone.id_card_phone = cursor.getInt(index_phone);
    } else {
      model.phone = null;
    }
    int index_event = cursor.getColumnIndex("event_id_card_event");
    if(index_event != -1 && !cursor.isNull(index_event)) {
      model.event = new CardEvent();
      model.event.id_card_event = cursor.getInt(index_event);
    } else {
      model.event = null;
    }
    int index_file = cursor.getColumnIndex("file_id_card_file");
    if(index_file != -1 && !cursor.isNull(index_file)) {
      model.file = new CardFile();
      model.file.id_card_file = cursor.getInt(index_file);
    } else {
      model.file = null;
    }
    int index_video = cursor.getColumnIndex("video_id_card_video");
    if(index_video != -1 && !cursor.isNull(index_video)) {
      model.video = new CardVideo();
      model.video.id_card_video = cursor.getInt(index_video);
    } else {
      model.video = null;
    }
    int index_gallery = cursor.getColumnIndex("gallery_id_card_gallery");
    if(index_gallery != -1 && !cursor.isNull(index_gallery)) {
      model.gallery = new CardGallery();
      model.gallery.id_card_gallery = cursor.getInt(index_gallery);
    } else {
      model.gallery = null;
    }
    int index_categorylink = cursor.getColumnIndex("categorylink_id_card_category_link");
    if(index_categorylink != -1 && !cursor.isNull(index_categorylink)) {
      model.categorylink = new CardCategoryLink();
      model.categorylink.id_card_category_link = cursor.getInt(index_categorylink);
    } else {
      model.categorylink = null;
    }
  }

  /**
   * There is no key check here: a model with id_card_data 0 still runs a COUNT query, and it
   * counts as existing if a row with key 0 is stored.
   */
  @Override
  public boolean exists(CardData model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(CardData.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds the key-only condition that exists uses.
   */
  @Override
  public OperatorGroup getPrimaryConditionClause(CardData model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id_card_data.eq(model.id_card_data));
    return clause;
  }
}
