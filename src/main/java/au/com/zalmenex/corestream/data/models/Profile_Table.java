/*
 * Maps Profile objects to the `Profile` SQLite table for DBFlow. It holds a Property per column
 * for building queries such as those in Profile, writes fields into ContentValues or prepared
 * statements, and reads rows back from a cursor. Rows are identified by profile_uid alone, which
 * feeds exists, delete and the WHERE of update. The column order in ALL_COLUMN_PROPERTIES, the
 * CREATE, INSERT and UPDATE strings and the bind indexes must stay in step, so adding or renaming
 * a column means editing all of them. The date is stored as an INTEGER through the DateConverter
 * taken from the holder at construction.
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

public final class Profile_Table extends ModelAdapter<Profile> {
  /**
   * Type Converters
   */

  private final DateConverter global_typeConverterDateConverter;

  /**
   * All Profile_Table columns
   */
  public static final TypeConvertedProperty<Long, Date> date_updated = new TypeConvertedProperty(Profile.class, "date_updated", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          // A static property cannot reach the instance field, so the converter is fetched from
          // the registered Profile_Table instance. That instance has the field set only after its
          // constructor has run.
          return ((Profile_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
        }
      });

  /**
   * Profile builds its where and orderBy clauses from these, for example status_hidden.eq(false)
   * in allOrderedByUid.
   */
  public static final Property<String> profile_uid = new Property<String>(Profile.class, "profile_uid");

  public static final Property<String> api_url = new Property<String>(Profile.class, "api_url");

  public static final Property<String> api_key = new Property<String>(Profile.class, "api_key");

  public static final Property<String> name = new Property<String>(Profile.class, "name");

  public static final Property<String> name_short = new Property<String>(Profile.class, "name_short");

  public static final Property<String> location = new Property<String>(Profile.class, "location");

  public static final Property<String> colour_primary = new Property<String>(Profile.class, "colour_primary");

  public static final Property<String> colour_secondary = new Property<String>(Profile.class, "colour_secondary");

  public static final Property<Boolean> status_hidden = new Property<Boolean>(Profile.class, "status_hidden");

  public static final Property<String> icon = new Property<String>(Profile.class, "icon");

  public static final Property<Integer> id_card_oldest = new Property<Integer>(Profile.class, "id_card_oldest");

  public static final Property<Integer> id_app_profile = new Property<Integer>(Profile.class, "id_app_profile");

  public static final Property<Double> category_settings_request_complete_date = new Property<Double>(Profile.class, "category_settings_request_complete_date");

  public static final Property<Double> category_settings_request_required_date = new Property<Double>(Profile.class, "category_settings_request_required_date");

  public static final Property<Boolean> should_ignore_dates = new Property<Boolean>(Profile.class, "should_ignore_dates");

  public static final Property<Boolean> has_all_previous_data = new Property<Boolean>(Profile.class, "has_all_previous_data");

  /**
   * Follows the column order of the CREATE and INSERT strings, not the field order: profile_uid,
   * then api_key before api_url, and so on.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{profile_uid, api_key, api_url, colour_primary, colour_secondary, icon, location, name, name_short, status_hidden, date_updated, id_card_oldest, id_app_profile, category_settings_request_complete_date, category_settings_request_required_date, should_ignore_dates, has_all_previous_data};

  public Profile_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast throws ClassCastException if the holder registers a converter for Date that is not
    // a DateConverter.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Profile> getModelClass() {
    return Profile.class;
  }

  @Override
  public final String getTableName() {
    // Backquoted so the name is used as written in SQL.
    return "`Profile`";
  }

  @Override
  public final Profile newInstance() {
    return new Profile();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Names are brought to backquoted form first, so "name" and "`name`" reach the same case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`profile_uid`": {
        return profile_uid;
      }
      case "`api_url`": {
        return api_url;
      }
      case "`api_key`": {
        return api_key;
      }
      case "`name`": {
        return name;
      }
      case "`name_short`": {
        return name_short;
      }
      case "`location`": {
        return location;
      }
      case "`colour_primary`": {
        return colour_primary;
      }
      case "`colour_secondary`": {
        return colour_secondary;
      }
      case "`status_hidden`": {
        return status_hidden;
      }
      case "`date_updated`": {
        return date_updated;
      }
      case "`icon`": {
        return icon;
      }
      case "`id_card_oldest`": {
        return id_card_oldest;
      }
      case "`id_app_profile`": {
        return id_app_profile;
      }
      case "`category_settings_request_complete_date`": {
        return category_settings_request_complete_date;
      }
      case "`category_settings_request_required_date`": {
        return category_settings_request_required_date;
      }
      case "`should_ignore_dates`": {
        return should_ignore_dates;
      }
      case "`has_all_previous_data`": {
        return has_all_previous_data;
      }
      default: {
        // Any name not in this table, including another table's column, throws rather than
        // returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Profile model) {
    // Keys are the backquoted column names. Each null check passes through the same value, so a
    // null field is stored as SQL NULL.
    values.put("`profile_uid`", model.profile_uid != null ? model.profile_uid : null);
    values.put("`api_url`", model.api_url != null ? model.api_url : null);
    values.put("`api_key`", model.api_key != null ? model.api_key : null);
    values.put("`name`", model.name != null ? model.name : null);
    values.put("`name_short`", model.name_short != null ? model.name_short : null);
    values.put("`location`", model.location != null ? model.location : null);
    values.put("`colour_primary`", model.colour_primary != null ? model.colour_primary : null);
    values.put("`colour_secondary`", model.colour_secondary != null ? model.colour_secondary : null);
    // Booleans are stored as 1 or 0 in an INTEGER column.
    values.put("`status_hidden`", model.status_hidden ? 1 : 0);
    // A date is turned into a number by the converter; a null date stays NULL.
    values.put("`date_updated`", model.date_updated != null ? global_typeConverterDateConverter.getDBValue(model.date_updated) : null);
    values.put("`icon`", model.icon != null ? model.icon : null);
    // Primitive int and double fields have no null case, so an unset field is written as zero.
    values.put("`id_card_oldest`", model.id_card_oldest);
    values.put("`id_app_profile`", model.id_app_profile);
    values.put("`category_settings_request_complete_date`", model.category_settings_request_complete_date);
    values.put("`category_settings_request_required_date`", model.category_settings_request_required_date);
    values.put("`should_ignore_dates`", model.should_ignore_dates ? 1 : 0);
    values.put("`has_all_previous_data`", model.has_all_previous_data ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Profile model, int start) {
    // Placeholder numbers follow the column order of getCompiledStatementQuery, shifted by start.
    // With start 0, profile_uid fills ?1, api_key ?2 and api_url ?3, so these lines are not in
    // placeholder order.
    statement.bindStringOrNull(1 + start, model.profile_uid != null ? model.profile_uid : null);
    statement.bindStringOrNull(3 + start, model.api_url != null ? model.api_url : null);
    statement.bindStringOrNull(2 + start, model.api_key != null ? model.api_key : null);
    statement.bindStringOrNull(8 + start, model.name != null ? model.name : null);
    statement.bindStringOrNull(9 + start, model.name_short != null ? model.name_short : null);
    statement.bindStringOrNull(7 + start, model.location != null ? model.location : null);
    statement.bindStringOrNull(4 + start, model.colour_primary != null ? model.colour_primary : null);
    statement.bindStringOrNull(5 + start, model.colour_secondary != null ? model.colour_secondary : null);
    statement.bindLong(10 + start, model.status_hidden ? 1L : 0L);
    // bindNumberOrNull binds NULL when the date is unset.
    statement.bindNumberOrNull(11 + start, model.date_updated != null ? global_typeConverterDateConverter.getDBValue(model.date_updated) : null);
    statement.bindStringOrNull(6 + start, model.icon != null ? model.icon : null);
    statement.bindLong(12 + start, model.id_card_oldest);
    statement.bindLong(13 + start, model.id_app_profile);
    statement.bindDouble(14 + start, model.category_settings_request_complete_date);
    statement.bindDouble(15 + start, model.category_settings_request_required_date);
    statement.bindLong(16 + start, model.should_ignore_dates ? 1L : 0L);
    statement.bindLong(17 + start, model.has_all_previous_data ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Profile model) {
    // Placeholders 1 to 17 follow the SET list of getUpdateStatementQuery, in the same order as
    // the insert.
    statement.bindStringOrNull(1, model.profile_uid != null ? model.profile_uid : null);
    statement.bindStringOrNull(3, model.api_url != null ? model.api_url : null);
    statement.bindStringOrNull(2, model.api_key != null ? model.api_key : null);
    statement.bindStringOrNull(8, model.name != null ? model.name : null);
    statement.bindStringOrNull(9, model.name_short != null ? model.name_short : null);
    statement.bindStringOrNull(7, model.location != null ? model.location : null);
    statement.bindStringOrNull(4, model.colour_primary != null ? model.colour_primary : null);
    statement.bindStringOrNull(5, model.colour_secondary != null ? model.colour_secondary : null);
    statement.bindLong(10, model.status_hidden ? 1L : 0L);
    statement.bindNumberOrNull(11, model.date_updated != null ? global_typeConverterDateConverter.getDBValue(model.date_updated) : null);
    statement.bindStringOrNull(6, model.icon != null ? model.icon : null);
    statement.bindLong(12, model.id_card_oldest);
    statement.bindLong(13, model.id_app_profile);
    statement.bindDouble(14, model.category_settings_request_complete_date);
    statement.bindDouble(15, model.category_settings_request_required_date);
    statement.bindLong(16, model.should_ignore_dates ? 1L : 0L);
    statement.bindLong(17, model.has_all_previous_data ? 1L : 0L);
    // Placeholder 18 is the WHERE key. It reads the current profile_uid, so after the uid is
    // changed in memory, the update targets the row with the new uid, not the one the model was
    // loaded from.
    statement.bindStringOrNull(18, model.profile_uid != null ? model.profile_uid : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Profile model) {
    // The only placeholder of getDeleteStatementQuery; rows are matched by profile_uid alone.
    statement.bindStringOrNull(1, model.profile_uid != null ? model.profile_uid : null);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Profile model) {
    // Columns are looked up by name, so the cursor may hold them in any order or lack some. An
    // absent or NULL string or number takes the cursor's default.
    model.profile_uid = cursor.getStringOrDefault("profile_uid");
    model.api_url = cursor.getStringOrDefault("api_url");
    model.api_key = cursor.getStringOrDefault("api_key");
    model.name = cursor.getStringOrDefault("name");
    model.name_short = cursor.getStringOrDefault("name_short");
    model.location = cursor.getStringOrDefault("location");
    model.colour_primary = cursor.getStringOrDefault("colour_primary");
    model.colour_secondary = cursor.getStringOrDefault("colour_secondary");
    int index_status_hidden = cursor.getColumnIndex("status_hidden");
    // Reads false when the column is absent or NULL; otherwise the stored 1 or 0 decides.
    if (index_status_hidden != -1 && !cursor.isNull(index_status_hidden)) {
      model.status_hidden = cursor.getBoolean(index_status_hidden);
    } else {
      model.status_hidden = false;
    }
    int index_date_updated = cursor.getColumnIndex("date_updated");
    if (index_date_updated != -1 && !cursor.isNull(index_date_updated)) {
      // The stored number is converted back to a Date by the same converter that wrote it.
      model.date_updated = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_date_updated));
    } else {
      // A NULL or absent date still goes through the converter as null, which yields null, so a
      // reused model does not keep its old date.
      model.date_updated = global_typeConverterDateConverter.getModelValue(null);
    }
    model.icon = cursor.getStringOrDefault("icon");
    model.id_card_oldest = cursor.getIntOrDefault("id_card_oldest");
    // A NULL id reads as the cursor default, 0, rather than leaving the field unchanged.
    model.id_app_profile = cursor.getIntOrDefault("id_app_profile");
    model.category_settings_request_complete_date = cursor.getDoubleOrDefault("category_settings_request_complete_date");
    model.category_settings_request_required_date = cursor.getDoubleOrDefault("category_settings_request_required_date");
    int index_should_ignore_dates = cursor.getColumnIndex("should_ignore_dates");
    if (index_should_ignore_dates != -1 && !cursor.isNull(index_should_ignore_dates)) {
      model.should_ignore_dates = cursor.getBoolean(index_should_ignore_dates);
    } else {
      model.should_ignore_dates = false;
    }
    int index_has_all_previous_data = cursor.getColumnIndex("has_all_previous_data");
    if (index_has_all_previous_data != -1 && !cursor.isNull(index_has_all_previous_data)) {
      model.has_all_previous_data = cursor.getBoolean(index_has_all_previous_data);
    } else {
      model.has_all_previous_data = false;
    }
  }

  @Override
  public final boolean exists(Profile model, DatabaseWrapper wrapper) {
    // Counts rows with the same profile_uid. DBFlow's save uses this to choose update over insert.
    return SQLite.selectCountOf()
    .from(Profile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Profile model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only profile_uid forms the key clause, matching the table's PRIMARY KEY.
    clause.and(profile_uid.eq(model.profile_uid));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // 17 placeholders in column order, which the insert bind method fills by position.
    return "INSERT INTO `Profile`(`profile_uid`,`api_key`,`api_url`,`colour_primary`,`colour_secondary`,`icon`,`location`,`name`,`name_short`,`status_hidden`,`date_updated`,`id_card_oldest`,`id_app_profile`,`category_settings_request_complete_date`,`category_settings_request_required_date`,`should_ignore_dates`,`has_all_previous_data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table and its rows as they are, so column changes here do
    // not reach a table that already exists. Booleans and the date are INTEGER and the request
    // dates are REAL.
    return "CREATE TABLE IF NOT EXISTS `Profile`(`profile_uid` TEXT, `api_key` TEXT, `api_url` TEXT, `colour_primary` TEXT, `colour_secondary` TEXT, `icon` TEXT, `location` TEXT, `name` TEXT, `name_short` TEXT, `status_hidden` INTEGER, `date_updated` INTEGER, `id_card_oldest` INTEGER, `id_app_profile` INTEGER, `category_settings_request_complete_date` REAL, `category_settings_request_required_date` REAL, `should_ignore_dates` INTEGER, `has_all_previous_data` INTEGER, PRIMARY KEY(`profile_uid`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Profile` WHERE `profile_uid`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Rewrites all 17 columns, profile_uid included, then picks the row with the 18th placeholder.
    return "UPDATE `Profile` SET `profile_uid`=?,`api_key`=?,`api_url`=?,`colour_primary`=?,`colour_secondary`=?,`icon`=?,`location`=?,`name`=?,`name_short`=?,`status_hidden`=?,`date_updated`=?,`id_card_oldest`=?,`id_app_profile`=?,`category_settings_request_complete_date`=?,`category_settings_request_required_date`=?,`should_ignore_dates`=?,`has_all_previous_data`=? WHERE `profile_uid`=?";
  }
}
