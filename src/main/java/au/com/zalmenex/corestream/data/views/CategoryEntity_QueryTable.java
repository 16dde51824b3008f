/*
 * Maps rows of a read-only query result onto CategoryEntity objects and publishes one column
 * handle per field for building queries. Static Property fields name each column. The five
 * type-converted ones fetch their converter lazily from the registered adapter instance, so they
 * depend on this class having been constructed and registered. The constructor pulls the Date and
 * Boolean converters from the database holder. loadFromCursor then reads each column by name into
 * an existing model, choosing a fallback when a column is absent or null.
 */
package au.com.zalmenex.corestream.data.views;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class CategoryEntity_QueryTable extends QueryModelAdapter<CategoryEntity> {
  /**
   * A Property carries only the model class and a column string, and loadFromCursor looks columns
   * up by that same string, so the two must stay spelled alike for queries and reads to agree.
   */
  public static final Property<Integer> id_category = new Property<Integer>(CategoryEntity.class, "id_category");

  public static final Property<Integer> id_app_profile = new Property<Integer>(CategoryEntity.class, "id_app_profile");

  public static final Property<String> title = new Property<String>(CategoryEntity.class, "title");

  public static final Property<String> summary = new Property<String>(CategoryEntity.class, "summary");

  public static final Property<String> colour = new Property<String>(CategoryEntity.class, "colour");

  public static final Property<String> icon = new Property<String>(CategoryEntity.class, "icon");

  public static final Property<Integer> order = new Property<Integer>(CategoryEntity.class, "order");

  public static final Property<Integer> parent = new Property<Integer>(CategoryEntity.class, "parent");

  public static final Property<Integer> number_of_cards_yet_to_retreive = new Property<Integer>(CategoryEntity.class, "number_of_cards_yet_to_retreive");

  public static final Property<Boolean> sticky = new Property<Boolean>(CategoryEntity.class, "sticky");

  public static final Property<Boolean> has_received_all_cards = new Property<Boolean>(CategoryEntity.class, "has_received_all_cards");

  /**
   * The getter runs only when a query needs the converter. It asks FlowManager for the adapter
   * registered for modelClass and casts it to this class to reuse its DateConverter; an adapter of
   * another type would throw ClassCastException. Dates travel as Long in the database.
   */
  public static final TypeConvertedProperty<Long, Date> date_added = new TypeConvertedProperty<Long, Date>(CategoryEntity.class, "date_added", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((CategoryEntity_QueryTable)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
  });

  public static final TypeConvertedProperty<Long, Date> date_updated = new TypeConvertedProperty<Long, Date>(CategoryEntity.class, "date_updated", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((CategoryEntity_QueryTable)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
    }
  });

  /**
   * Uses the same lazy lookup as date_added but with the shared BooleanConverter, so status values
   * are stored as Integer and read as Boolean.
   */
  public static final TypeConvertedProperty<Integer, Boolean> status_view = new TypeConvertedProperty<Integer, Boolean>(CategoryEntity.class, "status_view", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((CategoryEntity_QueryTable)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterBooleanConverter;
    }
  });

  public static final TypeConvertedProperty<Integer, Boolean> status_notify = new TypeConvertedProperty<Integer, Boolean>(CategoryEntity.class, "status_notify", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((CategoryEntity_QueryTable)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterBooleanConverter;
    }
  });

  public static final TypeConvertedProperty<Integer, Boolean> status_active = new TypeConvertedProperty<Integer, Boolean>(CategoryEntity.class, "status_active", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      return ((CategoryEntity_QueryTable)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterBooleanConverter;
    }
  });

  /**
   * card_count is a plain integer column with no converter, read through the same default path as
   * the other integers.
   */
  public static final Property<Integer> card_count = new Property<Integer>(CategoryEntity.class, "card_count");

  /**
   * Both converter fields are filled once in the constructor. They are then read by loadFromCursor
   * and, through the adapter lookup, by the static type-converted properties.
   */
  private final DateConverter global_typeConverterDateConverter;

  private final BooleanConverter global_typeConverterBooleanConverter;

  /**
   * The casts assume the holder registered a DateConverter for Date and a BooleanConverter for
   * Boolean; any other converter type for those classes throws ClassCastException here.
   */
  public CategoryEntity_QueryTable(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super((DatabaseDefinition) databaseDefinition);
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    global_typeConverterBooleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<CategoryEntity> getModelClass() {
    return CategoryEntity.class;
  }

  @Override
  public final CategoryEntity newInstance() {
    return new CategoryEntity();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CategoryEntity model) {
    // getIntOrDefault and getStringOrDefault look the column up by name and fall back to the
    // cursor's default when it is absent or null, so missing numeric and text columns do not
    // throw.
    model.id_category = cursor.getIntOrDefault("id_category");
    model.id_app_profile = cursor.getIntOrDefault("id_app_profile");
    model.title = cursor.getStringOrDefault("title");
    model.summary = cursor.getStringOrDefault("summary");
    model.colour = cursor.getStringOrDefault("colour");
    model.icon = cursor.getStringOrDefault("icon");
    model.order = cursor.getIntOrDefault("order");
    model.parent = cursor.getIntOrDefault("parent");
    model.number_of_cards_yet_to_retreive = cursor.getIntOrDefault("number_of_cards_yet_to_retreive");
    // getColumnIndex returns -1 for a column the query did not select. Both that case and a SQL
    // NULL leave sticky false, so a row without the column reads the same as one storing false.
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
    // A present, non-null value is read as a long and converted to a Date. Otherwise null is still
    // handed to the converter, so the converter alone decides what an empty date becomes.
    int index_date_added = cursor.getColumnIndex("date_added");
    if (index_date_added != -1 && !cursor.isNull(index_date_added)) {
      model.date_added = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_date_added));
    } else {
      model.date_added = global_typeConverterDateConverter.getModelValue(null);
    }
    int index_date_updated = cursor.getColumnIndex("date_updated");
    if (index_date_updated != -1 && !cursor.isNull(index_date_updated)) {
      model.date_updated = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_date_updated));
    } else {
      model.date_updated = global_typeConverterDateConverter.getModelValue(null);
    }
    // Status columns hold integers converted through BooleanConverter, where a stored 1 reads back
    // as true. As with the dates, an absent or null column passes null to the converter.
    int index_status_view = cursor.getColumnIndex("status_view");
    if (index_status_view != -1 && !cursor.isNull(index_status_view)) {
      model.status_view = global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_status_view));
    } else {
      model.status_view = global_typeConverterBooleanConverter.getModelValue(null);
    }
    int index_status_notify = cursor.getColumnIndex("status_notify");
    if (index_status_notify != -1 && !cursor.isNull(index_status_notify)) {
      model.status_notify = global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_status_notify));
    } else {
      model.status_notify = global_typeConverterBooleanConverter.getModelValue(null);
    }
    int index_status_active = cursor.getColumnIndex("status_active");
    if (index_status_active != -1 && !cursor.isNull(index_status_active)) {
      model.status_active = global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_status_active));
    } else {
      model.status_active = global_typeConverterBooleanConverter.getModelValue(null);
    }
    model.card_count = cursor.getIntOrDefault("card_count");
  }
}
