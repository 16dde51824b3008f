/*
 * Maps HomeCardTile models to rows of the HomeCardTile SQLite table. The column Property constants
 * serve query code such as HomeCardTile.allForProfile. The binding methods copy fields into
 * ContentValues or statements, and loadFromCursor fills a model made by newInstance. New rows omit
 * id_tile so SQLite assigns it, and the saver stores the result through updateAutoIncrement. width
 * is kept as REAL, hidetitle as 0 or 1, and date_updated as a Long through the adapter's
 * DateConverter.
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

public final class HomeCardTile_Table extends ModelAdapter<HomeCardTile> {


  /**
   * Converts {@link Date} values to and from their database representation.
   */
  private final DateConverter global_typeConverterDateConverter;


  public static final Property<Integer> id_tile = new Property<Integer>(HomeCardTile.class, "id_tile");

  public static final Property<Integer> id_app_profile = new Property<Integer>(HomeCardTile.class, "id_app_profile");

  public static final Property<Boolean> hidetitle = new Property<Boolean>(HomeCardTile.class, "hidetitle");

  public static final Property<Integer> id_card = new Property<Integer>(HomeCardTile.class, "id_card");

  public static final Property<Integer> order = new Property<Integer>(HomeCardTile.class, "order");

  public static final Property<Float> width = new Property<Float>(HomeCardTile.class, "width");

  public static final Property<String> title = new Property<String>(HomeCardTile.class, "title");

  public static final Property<String> image_lowres = new Property<String>(HomeCardTile.class, "image_lowres");

  public static final Property<String> image = new Property<String>(HomeCardTile.class, "image");

  /**
   * A static field cannot reach the per-instance converter, so the getter fetches it from the
   * registered adapter when it is used.
   */
  public static final TypeConvertedProperty<Long, Date> date_updated = new TypeConvertedProperty<Long, Date>(HomeCardTile.class, "date_updated", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // The cast assumes FlowManager holds this adapter type for the model class and throws
          // ClassCastException otherwise.
          HomeCardTile_Table adapter = (HomeCardTile_Table) FlowManager.getInstanceAdapter(modelClass);
            return adapter.global_typeConverterDateConverter;
        }
      });

  @Override
  public final Property getProperty(String name) {
    // "order" becomes "`order`" here, matching the quoted case labels; unknown names fall through
    // to the exception.
    final String locName = QueryBuilder.quoteIfNeeded(name);
    switch (locName) {
      case "`id_tile`":
        return id_tile;
      case "`id_app_profile`":
        return id_app_profile;
      case "`hidetitle`":
        return hidetitle;
      case "`id_card`":
        return id_card;
      case "`order`":
        return order;
      case "`width`":
        return width;
      case "`title`":
        return title;
      case "`image_lowres`":
        return image_lowres;
      case "`image`":
        return image;
      case "`date_updated`":
        return date_updated;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  public HomeCardTile_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {

    super(databaseDefinition);
    // The cast requires that the converter the holder registered for Date is a DateConverter.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<HomeCardTile> getModelClass() {
    return HomeCardTile.class;
  }

  @Override
  public final HomeCardTile newInstance() {
    return new HomeCardTile();
  }

  @Override
  public final String getTableName() {
    return "`HomeCardTile`";
  }

  @Override
  public final void updateAutoIncrement(HomeCardTile model, Number id) {
    // Receives the row id SQLite assigned on insert; intValue keeps only the low 32 bits of it.
    model.id_tile = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(HomeCardTile model) {
    return model.id_tile;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id_tile";
  }

  @Override
  public final ModelSaver<HomeCardTile> createSingleModelSaver() {
    // The saver writes the row id returned by an insert back through updateAutoIncrement.
    return new AutoIncrementModelSaver<HomeCardTile>();
  }

  /**
   * Order matches the column lists of getCompiledStatementQuery and the creation query.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id_tile, 
	id_app_profile, hidetitle, id_card, order, width, title, image_lowres,
	image, date_updated};

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, HomeCardTile model) {

    // id_tile is omitted so SQLite assigns the key; bindToContentValues prepends it when it is
    // known.
    values.put("`id_app_profile`", (int) model.id_app_profile);
    // A true flag is stored as 1 and false as 0.
    values.put("`hidetitle`", model.hidetitle ? 1: 0);
    values.put("`id_card`", (int) model.id_card);
    values.put("`order`", (int) model.order);
    values.put("`width`", model.width);
    values.put("`title`", model.title);
    values.put("`image_lowres`", model.image_lowres);
    values.put("`image`", model.image);
    // A null date stays SQL NULL and is not passed to the converter.
    values.put("`date_updated`", model.date_updated != null ? global_typeConverterDateConverter.getDBValue(model.date_updated) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, HomeCardTile model) {
    // The key first, then the nine remaining columns, so a write through ContentValues keeps this
    // row's id.
    values.put("`id_tile`", (int) model.id_tile);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, HomeCardTile model, int start) {
    // With start 0 these fill placeholders 1 to 9 of getInsertStatementQuery; with start 1 they
    // fill 2 to 10 of getCompiledStatementQuery after the id.
    statement.bindLong(start + 1, (long) model.id_app_profile);
    statement.bindLong(start + 2, model.hidetitle ? 1L : 0L);
    statement.bindLong(start + 3, (long) model.id_card);
    statement.bindLong(start + 4, (long) model.order);
    // The float widens to double for the REAL column; loadFromCursor reads it back with
    // getFloatOrDefault.
    statement.bindDouble(start + 5, model.width);
    statement.bindStringOrNull(start + 6, model.title);
    statement.bindStringOrNull(start + 7, model.image_lowres);
    statement.bindStringOrNull(start + 8, model.image);
    statement.bindNumberOrNull(start + 9, model.date_updated != null ? global_typeConverterDateConverter.getDBValue(model.date_updated) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, HomeCardTile model) {
    // Placeholder 1 is the explicit id column of getCompiledStatementQuery.
    statement.bindLong(1, (long) model.id_tile);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, HomeCardTile model) {
    // Ten SET values come first, and placeholder 11 repeats id_tile for the WHERE clause, so the
    // key is written onto itself.
    statement.bindLong(1, (long) model.id_tile);
    statement.bindLong(2, (long) model.id_app_profile);
    statement.bindLong(3, model.hidetitle ? 1L : 0L);
    statement.bindLong(4, (long) model.id_card);
    statement.bindLong(5, (long) model.order);
    statement.bindDouble(6, model.width);
    statement.bindStringOrNull(7, model.title);
    statement.bindStringOrNull(8, model.image_lowres);
    statement.bindStringOrNull(9, model.image);
    statement.bindNumberOrNull(10, model.date_updated != null ? global_typeConverterDateConverter.getDBValue(model.date_updated) : null);
    statement.bindLong(11, (long) model.id_tile);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, HomeCardTile model) {
    // Fills the only placeholder, the id in getDeleteStatementQuery.
    statement.bindLong(1, (long) model.id_tile);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `HomeCardTile`(`id_tile`,`id_app_profile`,`hidetitle`,`id_card`,`order`,`width`,`title`,`image_lowres`,`image`,`date_updated`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // order is an SQL keyword, so this column name must stay in backticks in every statement;
    // width is the only REAL column.
    return "CREATE TABLE IF NOT EXISTS `HomeCardTile`(`id_tile` INTEGER PRIMARY KEY AUTOINCREMENT, `id_app_profile` INTEGER, `hidetitle` INTEGER, `id_card` INTEGER, `order` INTEGER, `width` REAL, `title` TEXT, `image_lowres` TEXT, `image` TEXT, `date_updated` INTEGER)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `HomeCardTile` WHERE `id_tile`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `HomeCardTile`(`id_app_profile`,`hidetitle`,`id_card`,`order`,`width`,`title`,`image_lowres`,`image`,`date_updated`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `HomeCardTile` SET `id_tile`=?,`id_app_profile`=?,`hidetitle`=?,`id_card`=?,`order`=?,`width`=?,`title`=?,`image_lowres`=?,`image`=?,`date_updated`=? WHERE `id_tile`=?";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, HomeCardTile model) {
    // The OrDefault getters fall back to a default when the column is absent from the cursor or
    // NULL.
    model.id_tile = cursor.getIntOrDefault("id_tile");
    model.id_app_profile = cursor.getIntOrDefault("id_app_profile");
    int indexhidetitle = cursor.getColumnIndex("hidetitle");
    // A missing column (index -1) or a NULL value leaves hidetitle false.
    if(indexhidetitle != -1 && !cursor.isNull(indexhidetitle)) {
      model.hidetitle = cursor.getBoolean(indexhidetitle);
    } else {
      model.hidetitle = false;
    }
    model.id_card = cursor.getIntOrDefault("id_card");
    model.order = cursor.getIntOrDefault("order");
    model.width = cursor.getFloatOrDefault("width");
    model.title = cursor.getStringOrDefault("title");
    model.image_lowres = cursor.getStringOrDefault("image_lowres");
    model.image = cursor.getStringOrDefault("image");
    int indexdate_updated = cursor.getColumnIndex("date_updated");
    if(indexdate_updated != -1 && !cursor.isNull(indexdate_updated)) {
      model.date_updated = (Date) global_typeConverterDateConverter.getModelValue(cursor.getLong(indexdate_updated));
    } else {
      // A missing or NULL column reaches the converter as null, not as a number read with getLong.
      model.date_updated = (Date) global_typeConverterDateConverter.getModelValue(null);
    }
  }

  @Override
  public final boolean exists(HomeCardTile model, DatabaseWrapper wrapper) {
    // An id of 0 or below counts as never inserted and returns false without querying; otherwise a
    // count query checks for the key.
    return model.id_tile > 0 && SQLite.selectCountOf()
    .from(HomeCardTile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(HomeCardTile model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The clause matches on id_tile alone, the table's primary key.
    clause.and(id_tile.eq((int) model.id_tile));
    return clause;
  }
}
