/*
 * Maps the Category model to the SQLite table `Category` through the DBFlow library. Static
 * Property objects name each of the sixteen columns for building queries. The adapter methods copy
 * model fields into ContentValues or into the positional ? slots of the insert, update and delete
 * SQL returned at the end, and copy cursor rows back into a model. Every binding method and SQL
 * string keeps one column order, id_category through status_active, so slot N is the Nth column.
 * Date and status fields pass through converters taken from the DatabaseHolder in the constructor,
 * and rows are identified by id_category alone.
 */
package au.com.zalmenex.corestream.data.models;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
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
 * The static date and status properties reach this adapter's converter fields by asking
 * FlowManager for the instance adapter of Category, so conversion through those properties depends
 * on an instance of this class being registered for that model.
 */
public final class Category_Table extends ModelAdapter<Category> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id_category = new Property<Integer>(Category.class, "id_category");

  public static final Property<Integer> id_app_profile = new Property<Integer>(Category.class, "id_app_profile");

  public static final Property<String> title = new Property<String>(Category.class, "title");

  public static final Property<String> summary = new Property<String>(Category.class, "summary");

  public static final Property<String> colour = new Property<String>(Category.class, "colour");

  public static final Property<String> icon = new Property<String>(Category.class, "icon");

  /**
   * This column name is an SQL keyword, which is one reason every SQL string and every
   * ContentValues key in this class wraps column names in backticks.
   */
  public static final Property<Integer> order = new Property<Integer>(Category.class, "order");

  public static final Property<Integer> parent = new Property<Integer>(Category.class, "parent");

  public static final Property<Integer> number_of_cards_yet_to_retreive = new Property<Integer>(Category.class, "number_of_cards_yet_to_retreive");

  /**
   * Unlike the status columns, this flag and has_received_all_cards use no converter; the binding
   * methods write them directly as 1 or 0.
   */
  public static final Property<Boolean> sticky = new Property<Boolean>(Category.class, "sticky");

  public static final Property<Boolean> has_received_all_cards = new Property<Boolean>(Category.class, "has_received_all_cards");

  /**
   * Declared as a Long database value and a Date model value. A static field cannot read the
   * instance field dateConverter, so the getter fetches the registered adapter when the property
   * needs its converter.
   */
  public static final TypeConvertedProperty<Long, Date> date_added = new TypeConvertedProperty<Long, Date>(Category.class, "date_added",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // The cast assumes the adapter registered for modelClass is this class; any other adapter
      // type would throw ClassCastException here.
      Category_Table adapter = (Category_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.dateConverter;
    }
  });

  public static final TypeConvertedProperty<Long, Date> date_updated = new TypeConvertedProperty<Long, Date>(Category.class, "date_updated",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Category_Table adapter = (Category_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.dateConverter;
    }
  });

  /**
   * Integer in the database and Boolean in the model; status_notify and status_active follow the
   * same pattern, and all three default to 1 when the model value is null on write or the column
   * is null on read.
   */
  public static final TypeConvertedProperty<Integer, Boolean> status_view = new TypeConvertedProperty<Integer, Boolean>(Category.class, "status_view",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Category_Table adapter = (Category_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.booleanConverter;
    }
  });

  public static final TypeConvertedProperty<Integer, Boolean> status_notify = new TypeConvertedProperty<Integer, Boolean>(Category.class, "status_notify",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Category_Table adapter = (Category_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.booleanConverter;
    }
  });

  public static final TypeConvertedProperty<Integer, Boolean> status_active = new TypeConvertedProperty<Integer, Boolean>(Category.class, "status_active",
      true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Category_Table adapter = (Category_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.booleanConverter;
    }
  });

  /**
   * Same order as the column list in getCompiledStatementQuery and getCreationQuery, returned
   * as-is by getAllColumnProperties.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id_category,id_app_profile,title,summary,colour,icon,order,parent,number_of_cards_yet_to_retreive,sticky,has_received_all_cards,date_added,date_updated,status_view,status_notify,status_active};

  /**
   * Set once in the constructor and shared by the two date properties and every bind and load
   * method below.
   */
  private final DateConverter dateConverter;

  private final BooleanConverter booleanConverter;

  /**
   * Looks up the registered converters for Date and Boolean from the holder; if either registered
   * converter is not of the expected subclass, the cast throws and the adapter is never built.
   */
  public Category_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    TypeConverter typeConverter;
    typeConverter = holder.getTypeConverterForClass(Date.class);
    dateConverter = (DateConverter) typeConverter;
    typeConverter = holder.getTypeConverterForClass(Boolean.class);
    booleanConverter = (BooleanConverter) typeConverter;
  }

  @Override
  public final Class<Category> getModelClass() {
    return Category.class;
  }

  @Override
  public final Category newInstance() {
    return new Category();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded makes bare and backticked names equivalent, so both "title" and "`title`"
    // arrive at the case "`title`" and return the title property.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`id_category`": {
        return id_category;
      }
      case "`id_app_profile`": {
        return id_app_profile;
      }
      case "`title`": {
        return title;
      }
      case "`summary`": {
        return summary;
      }
      case "`colour`": {
        return colour;
      }
      case "`icon`": {
        return icon;
      }
      case "`order`": {
        return order;
      }
      case "`parent`": {
        return parent;
      }
      case "`number_of_cards_yet_to_retreive`": {
        return number_of_cards_yet_to_retreive;
      }
      case "`sticky`": {
        return sticky;
      }
      case "`has_received_all_cards`": {
        return has_received_all_cards;
      }
      case "`date_added`": {
        return date_added;
      }
      case "`date_updated`": {
        return date_updated;
      }
      case "`status_view`": {
        return status_view;
      }
      case "`status_notify`": {
        return status_notify;
      }
      case "`status_active`": {
        return status_active;
      }
      // Any name outside the sixteen columns, including one with different letter case such as
      // "Title", ends here.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills ContentValues keyed by backticked column names. Nulls are kept for text and dates,
   * booleans become 1 or 0, and a null status becomes 1; for example status_view == null puts 1
   * under "`status_view`".
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Category model) {
    values.put("`id_category`", model.id_category);
    values.put("`id_app_profile`", model.id_app_profile);
    values.put("`title`", model.title);
    values.put("`summary`", model.summary);
    values.put("`colour`", model.colour);
    values.put("`icon`", model.icon);
    values.put("`order`", model.order);
    values.put("`parent`", model.parent);
    values.put("`number_of_cards_yet_to_retreive`", model.number_of_cards_yet_to_retreive);
    int v;
    v = model.sticky ? 1 : 0;
    values.put("`sticky`", v);
    v = model.has_received_all_cards ? 1 : 0;
    values.put("`has_received_all_cards`", v);
    // A null Date is stored as SQL NULL rather than passed to the converter.
    values.put("`date_added`", model.date_added != null ? dateConverter.getDBValue(model.date_added) : null);
    values.put("`date_updated`", model.date_updated != null ? dateConverter.getDBValue(model.date_updated) : null);
    Integer f;
    f = model.status_view != null ? booleanConverter.getDBValue(model.status_view) : null;
    // Falls back to 1 both when the model value is null and when the converter itself returns
    // null.
    values.put("`status_view`", f != null ? f : 1);
    Integer s;
    s = model.status_notify != null ? booleanConverter.getDBValue(model.status_notify) : null;
    values.put("`status_notify`", s != null ? s : 1);
    Integer a;
    a = model.status_active != null ? booleanConverter.getDBValue(model.status_active) : null;
    values.put("`status_active`", a != null ? a : 1);
  }

  /**
   * Binds the sixteen insert placeholders in column order after an offset, so slot numbers are
   * start + 1 to start + 16; with start = 0, sticky is slot 10 and status_active slot 16.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Category model,
      int start) {
    statement.bindLong(start + 1, model.id_category);
    statement.bindLong(start + 2, model.id_app_profile);
    statement.bindStringOrNull(start + 3, model.title);
    statement.bindStringOrNull(start + 4, model.summary);
    statement.bindStringOrNull(start + 5, model.colour);
    statement.bindStringOrNull(start + 6, model.icon);
    statement.bindLong(start + 7, model.order);
    statement.bindLong(start + 8, model.parent);
    statement.bindLong(start + 9, model.number_of_cards_yet_to_retreive);
    long v;
    v = model.sticky ? 1 : 0;
    statement.bindLong(start + 10, v);
    v = model.has_received_all_cards ? 1 : 0;
    statement.bindLong(start + 11, v);
    // bindNumberOrNull writes SQL NULL when the model has no date, matching the ContentValues path
    // above.
    statement.bindNumberOrNull(start + 12, model.date_added != null ? dateConverter.getDBValue(model.date_added) : null);
    statement.bindNumberOrNull(start + 13, model.date_updated != null ? dateConverter.getDBValue(model.date_updated) : null);
    Integer f;
    f = model.status_view != null ? booleanConverter.getDBValue(model.status_view) : null;
    // Same default as the ContentValues path: a missing status is bound as the literal 1, a
    // present one as whatever the converter returns.
    if (f != null) {
      statement.bindNumber(start + 14, f);
    } else {
      statement.bindLong(start + 14, 1);
    }
    Integer s;
    s = model.status_notify != null ? booleanConverter.getDBValue(model.status_notify) : null;
    if (s != null) {
      statement.bindNumber(start + 15, s);
    } else {
      statement.bindLong(start + 15, 1);
    }
    Integer a;
    a = model.status_active != null ? booleanConverter.getDBValue(model.status_active) : null;
    if (a != null) {
      statement.bindNumber(start + 16, a);
    } else {
      statement.bindLong(start + 16, 1);
    }
  }

  /**
   * Binds seventeen slots of getUpdateStatementQuery: the sixteen SET values in column order
   * starting at 1, with no offset, then the key for the WHERE clause.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Category model) {
    statement.bindLong(1, model.id_category);
    statement.bindLong(2, model.id_app_profile);
    statement.bindStringOrNull(3, model.title);
    statement.bindStringOrNull(4, model.summary);
    statement.bindStringOrNull(5, model.colour);
    statement.bindStringOrNull(6, model.icon);
    statement.bindLong(7, model.order);
    statement.bindLong(8, model.parent);
    statement.bindLong(9, model.number_of_cards_yet_to_retreive);
    long v;
    v = model.sticky ? 1 : 0;
    statement.bindLong(10, v);
    v = model.has_received_all_cards ? 1 : 0;
    statement.bindLong(11, v);
    statement.bindNumberOrNull(12, model.date_added != null ? dateConverter.getDBValue(model.date_added) : null);
    statement.bindNumberOrNull(13, model.date_updated != null ? dateConverter.getDBValue(model.date_updated) : null);
    Integer f;
    f = model.status_view != null ? booleanConverter.getDBValue(model.status_view) : null;
    if (f != null) {
      statement.bindNumber(14, f);
    } else {
      statement.bindLong(14, 1);
    }
    Integer s;
    s = model.status_notify != null ? booleanConverter.getDBValue(model.status_notify) : null;
    if (s != null) {
      statement.bindNumber(15, s);
    } else {
      statement.bindLong(15, 1);
    }
    Integer a;
    a = model.status_active != null ? booleanConverter.getDBValue(model.status_active) : null;
    if (a != null) {
      statement.bindNumber(16, a);
    } else {
      statement.bindLong(16, 1);
    }
    // The WHERE slot reuses the model's current id_category, the same value bound to slot 1, so
    // the update rewrites the key column with the value it already matches.
    statement.bindLong(17, model.id_category);
  }

  /**
   * The only placeholder in getDeleteStatementQuery is the id_category in its WHERE clause.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Category model) {
    statement.bindLong(1, model.id_category);
  }

  /**
   * Reads by column name, not position, so a cursor whose projection omits some columns still
   * loads; missing or null columns take a default instead of throwing.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Category model) {
    model.id_category = cursor.getIntOrDefault("id_category");
    model.id_app_profile = cursor.getIntOrDefault("id_app_profile");
    model.title = cursor.getStringOrDefault("title");
    model.summary = cursor.getStringOrDefault("summary");
    model.colour = cursor.getStringOrDefault("colour");
    model.icon = cursor.getStringOrDefault("icon");
    model.order = cursor.getIntOrDefault("order");
    model.parent = cursor.getIntOrDefault("parent");
    model.number_of_cards_yet_to_retreive = cursor.getIntOrDefault("number_of_cards_yet_to_retreive");
    // getColumnIndex returns -1 when the projection lacks the column; that case and a NULL value
    // both leave sticky false.
    int index_sticky = cursor.getColumnIndex("sticky");
    if (index_sticky != -1 && !cursor.isNull(index_sticky)) {
      model.sticky = cursor.getBoolean(index_sticky);
    } else {
      model.sticky = false;
    }
    int index_has_received_all_cards = cursor.getColumnIndex("has_received_all_cards");
    if (index_has_received_all_cards != -1 && !cursor.isNull(index_has_received_all_cards)) {
      model.has_received_all_cards = cursor.getBoolean(index_has_received_all_cards);
    } else {
      model.has_received_all_cards = false;
    }
    int index_date_added = cursor.getColumnIndex("date_added");
    if (index_date_added != -1 && !cursor.isNull(index_date_added)) {
      model.date_added = dateConverter.getModelValue(cursor.getLong(index_date_added));
    } else {
      // A missing or NULL date is still passed through the converter, as null, so the converter
      // decides the model value.
      model.date_added = dateConverter.getModelValue(null);
    }
    int index_date_updated = cursor.getColumnIndex("date_updated");
    if (index_date_updated != -1 && !cursor.isNull(index_date_updated)) {
      model.date_updated = dateConverter.getModelValue(cursor.getLong(index_date_updated));
    } else {
      model.date_updated = dateConverter.getModelValue(null);
    }
    int index_status_view = cursor.getColumnIndex("status_view");
    if (index_status_view != -1 && !cursor.isNull(index_status_view)) {
      model.status_view = booleanConverter.getModelValue(cursor.getInt(index_status_view));
    } else {
      // Uses the same 1 that the write paths store for a null status, so a row without this column
      // loads the same value a null status would have been saved as.
      model.status_view = booleanConverter.getModelValue(1);
    }
    int index_status_notify = cursor.getColumnIndex("status_notify");
    if (index_status_notify != -1 && !cursor.isNull(index_status_notify)) {
      model.status_notify = booleanConverter.getModelValue(cursor.getInt(index_status_notify));
    } else {
      model.status_notify = booleanConverter.getModelValue(1);
    }
    int index_status_active = cursor.getColumnIndex("status_active");
    if (index_status_active != -1 && !cursor.isNull(index_status_active)) {
      model.status_active = booleanConverter.getModelValue(cursor.getInt(index_status_active));
    } else {
      model.status_active = booleanConverter.getModelValue(1);
    }
  }

  /**
   * Counts rows whose id_category equals the model's, using the clause from
   * getPrimaryConditionClause, and reports whether that query yields data.
   */
  @Override
  public final boolean exists(Category model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Category.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds id_category = model.id_category; no other column takes part in identity.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(Category model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id_category.eq(model.id_category));
    return clause;
  }

  /**
   * The sixteen ? placeholders line up one-to-one with the start + 1 to start + 16 slots bound by
   * bindToInsertStatement.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Category`(`id_category`,`id_app_profile`,`title`,`summary`,`colour`,`icon`,`order`,`parent`,`number_of_cards_yet_to_retreive`,`sticky`,`has_received_all_cards`,`date_added`,`date_updated`,`status_view`,`status_notify`,`status_active`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * All sixteen columns are declared with id_category as primary key; IF NOT EXISTS leaves an
   * existing table unchanged, so later column changes will not reach a table that already exists.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Category`(`id_category` INTEGER, `id_app_profile` INTEGER, `title` TEXT, `summary` TEXT, `colour` TEXT, `icon` TEXT, `order` INTEGER, `parent` INTEGER, `number_of_cards_yet_to_retreive` INTEGER, `sticky` INTEGER, `has_received_all_cards` INTEGER, `date_added` INTEGER, `date_updated` INTEGER, `status_view` INTEGER, `status_notify` INTEGER, `status_active` INTEGER, PRIMARY KEY(`id_category`))";
  }

  /**
   * Its single placeholder is filled by bindToDeleteStatement.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Category` WHERE `id_category`=?";
  }

  /**
   * Returned with backticks, matching how the SQL strings in this class quote the table name.
   */
  @Override
  public final String getTableName() {
    return "`Category`";
  }

  /**
   * Seventeen placeholders: sixteen SET values and the WHERE key, filled in that order by
   * bindToUpdateStatement.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Category` SET `id_category`=?,`id_app_profile`=?,`title`=?,`summary`=?,`colour`=?,`icon`=?,`order`=?,`parent`=?,`number_of_cards_yet_to_retreive`=?,`sticky`=?,`has_received_all_cards`=?,`date_added`=?,`date_updated`=?,`status_view`=?,`status_notify`=?,`status_active`=? WHERE `id_category`=?";
  }
}
