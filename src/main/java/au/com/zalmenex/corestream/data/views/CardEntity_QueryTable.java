/*
 * Maps rows of the card query onto CardEntity objects for DBFlow. The static Property constants
 * name each column for building typed queries, and loadFromCursor copies one cursor row into a
 * CardEntity field by field. A single Date converter is fetched from the DatabaseHolder when the
 * adapter is built and shared by every date column. It serves both loadFromCursor and the
 * converter lookups inside the date properties. Those lookups go back through FlowManager to the
 * registered adapter instance, so the converter is only reachable once this adapter has been built
 * and registered for CardEntity.
 */
package au.com.zalmenex.corestream.data.views;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

/**
 * This is generated code. Please do not modify
 */
public final class CardEntity_QueryTable extends QueryModelAdapter<CardEntity> {
  /**
   * Provides and caches {@link TypeConverter} for multiple (sub)classes. These {@link TypeConverter} are overridden for
   * directly-declared {@link ForeignKey} {@link Table} classes.
   */
  private final DateConverter global_typeConverterDateConverter;

  /**
   * Creates an adapter used for querying and inserting data from a {@link CardEntity}. Note: While this generically can
   * query {@link Object}, keep in mind it only checks against the columns in the associated {@link Table}.
   */
  public CardEntity_QueryTable(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    // The database definition goes to the base adapter first; the converter lookup below only
    // needs the holder.
    super(databaseDefinition);
    // The holder returns the converter registered for Date. The cast assumes it is a
    // DateConverter, which both loadFromCursor and every date property's getter depend on.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  /**
   * @return The model class that this is associated with. Do not use this directly!
   */
  @Override
  public final Class<CardEntity> getModelClass() {
    return CardEntity.class;
  }

  /**
   * Creates new instance
   */
  @Override
  public final CardEntity newInstance() {
    // loadFromCursor fills an instance made here and assigns each field it names on every load, so
    // constructor defaults for those fields never survive a load.
    return new CardEntity();
  }

  /**
   * Column handles for building queries over card rows. Each name must equal the column label that
   * loadFromCursor reads, since both use the same plain strings.
   */
  public static final Property<Integer> id_card = new Property<>(CardEntity.class, "id_card");

  public static final Property<Integer> id_app_profile = new Property<>(CardEntity.class, "id_app_profile");

  public static final Property<Integer> id_html_template = new Property<>(CardEntity.class, "id_html_template");

  public static final Property<String> card_type = new Property<>(CardEntity.class, "card_type");

  public static final Property<String> title = new Property<>(CardEntity.class, "title");

  public static final Property<String> summary = new Property<>(CardEntity.class, "summary");

  public static final Property<String> card_content = new Property<>(CardEntity.class, "card_content");

  public static final Property<String> image = new Property<>(CardEntity.class, "image");

  public static final Property<String> image_lowres = new Property<>(CardEntity.class, "image_lowres");

  /**
   * Boolean columns are read in loadFromCursor with an explicit index check rather than an
   * OrDefault helper, so a missing or NULL value becomes false.
   */
  public static final Property<Boolean> status_hero = new Property<>(CardEntity.class, "status_hero");

  public static final Property<Boolean> status_messenger = new Property<>(CardEntity.class, "status_messenger");

  /**
   * Dates are stored as Long and exposed as Date. The converter is an instance field while these
   * constants are static, so the getter fetches the adapter instance whenever the property needs
   * its converter.
   */
  public static final TypeConvertedProperty<Long, Date> date_updated = new TypeConvertedProperty<>(CardEntity.class, "date_updated", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // FlowManager returns the adapter registered for modelClass; the cast only holds when that
      // adapter is this class, as it is for CardEntity.
      CardEntity_QueryTable adapter = (CardEntity_QueryTable) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final TypeConvertedProperty<Long, Date> date_content_updated = new TypeConvertedProperty<>(CardEntity.class, "date_content_updated", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      CardEntity_QueryTable adapter = (CardEntity_QueryTable) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final TypeConvertedProperty<Long, Date> local_date_content_updated = new TypeConvertedProperty<>(CardEntity.class, "local_date_content_updated", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      CardEntity_QueryTable adapter = (CardEntity_QueryTable) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<Boolean> has_been_viewed = new Property<>(CardEntity.class, "has_been_viewed");

  public static final TypeConvertedProperty<Long, Date> last_viewed_date = new TypeConvertedProperty<>(CardEntity.class, "last_viewed_date", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      CardEntity_QueryTable adapter = (CardEntity_QueryTable) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<Boolean> is_archived = new Property<>(CardEntity.class, "is_archived");

  public static final Property<Boolean> is_saved = new Property<>(CardEntity.class, "is_saved");

  public static final Property<String> location = new Property<>(CardEntity.class, "location");

  public static final TypeConvertedProperty<Long, Date> date_start = new TypeConvertedProperty<>(CardEntity.class, "date_start", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      CardEntity_QueryTable adapter = (CardEntity_QueryTable) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final TypeConvertedProperty<Long, Date> date_end = new TypeConvertedProperty<>(CardEntity.class, "date_end", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      CardEntity_QueryTable adapter = (CardEntity_QueryTable) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  /**
   * lat and lng are loaded with the float OrDefault helper, so an absent or NULL coordinate takes
   * that helper's default.
   */
  public static final Property<Float> lat = new Property<>(CardEntity.class, "lat");

  public static final Property<Float> lng = new Property<>(CardEntity.class, "lng");

  public static final Property<String> number = new Property<>(CardEntity.class, "number");

  public static final Property<String> number_display = new Property<>(CardEntity.class, "number_display");

  public static final Property<Boolean> status_sms = new Property<>(CardEntity.class, "status_sms");

  public static final Property<String> video_url = new Property<>(CardEntity.class, "video_url");

  /**
   * Specifies how to load data from the cursor into the {@link CardEntity}.
   *
   * @param cursor The returned cursor that contains all columns set to this {@link Table}. Note that not all columns
   * may be in the result though if a subset is specified from a sql query.
   * @param instance The object to load the data into.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, CardEntity instance) {
    // Partial selects are tolerated because the OrDefault helpers deal with a missing or NULL
    // column inside the cursor. For example, a query selecting only id_card and title still loads,
    // leaving the other int, String and float fields at the helper defaults.
    instance.id_card = cursor.getIntOrDefault("id_card");
    instance.id_app_profile = cursor.getIntOrDefault("id_app_profile");
    instance.id_html_template = cursor.getIntOrDefault("id_html_template");
    instance.card_type = cursor.getStringOrDefault("card_type");
    instance.title = cursor.getStringOrDefault("title");
    instance.summary = cursor.getStringOrDefault("summary");
    instance.card_content = cursor.getStringOrDefault("card_content");
    instance.image = cursor.getStringOrDefault("image");
    instance.image_lowres = cursor.getStringOrDefault("image_lowres");
    // getColumnIndex gives -1 when the query did not select the column, and that is checked before
    // isNull so no invalid index is read. For example, a stored NULL and a select without
    // status_hero both leave status_hero false.
    int index_status_hero = cursor.getColumnIndex("status_hero");
    if(index_status_hero != -1 && !cursor.isNull(index_status_hero)) {
      instance.status_hero = cursor.getBoolean(index_status_hero);
    } else {
      instance.status_hero = false;
    }
    int index_status_messenger = cursor.getColumnIndex("status_messenger");
    if(index_status_messenger != -1 && !cursor.isNull(index_status_messenger)) {
      instance.status_messenger = cursor.getBoolean(index_status_messenger);
    } else {
      instance.status_messenger = false;
    }
    int index_date_updated = cursor.getColumnIndex("date_updated");
    if(index_date_updated != -1 && !cursor.isNull(index_date_updated)) {
      // A present, non-null value is read as a long and turned into a Date by the shared
      // converter.
      instance.date_updated = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_date_updated));
    } else {
      // Both the missing and the NULL case still pass null through the converter, so the field is
      // overwritten even on an instance that already held a date.
      instance.date_updated = global_typeConverterDateConverter.getModelValue(null);
    }
    int index_date_content_updated = cursor.getColumnIndex("date_content_updated");
    if(index_date_content_updated != -1 && !cursor.isNull(index_date_content_updated)) {
      instance.date_content_updated = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_date_content_updated));
    } else {
      instance.date_content_updated = global_typeConverterDateConverter.getModelValue(null);
    }
    int index_local_date_content_updated = cursor.getColumnIndex("local_date_content_updated");
    if(index_local_date_content_updated != -1 && !cursor.isNull(index_local_date_content_updated)) {
      instance.local_date_content_updated = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_local_date_content_updated));
    } else {
      instance.local_date_content_updated = global_typeConverterDateConverter.getModelValue(null);
    }
    int index_has_been_viewed = cursor.getColumnIndex("has_been_viewed");
    if(index_has_been_viewed != -1 && !cursor.isNull(index_has_been_viewed)) {
      instance.has_been_viewed = cursor.getBoolean(index_has_been_viewed);
    } else {
      instance.has_been_viewed = false;
    }
    int index_last_viewed_date = cursor.getColumnIndex("last_viewed_date");
    if(index_last_viewed_date != -1 && !cursor.isNull(index_last_viewed_date)) {
      instance.last_viewed_date = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_last_viewed_date));
    } else {
      instance.last_viewed_date = global_typeConverterDateConverter.getModelValue(null);
    }
    int index_is_archived = cursor.getColumnIndex("is_archived");
    if(index_is_archived != -1 && !cursor.isNull(index_is_archived)) {
      instance.is_archived = cursor.getBoolean(index_is_archived);
    } else {
      instance.is_archived = false;
    }
    int index_is_saved = cursor.getColumnIndex("is_saved");
    if(index_is_saved != -1 && !cursor.isNull(index_is_saved)) {
      instance.is_saved = cursor.getBoolean(index_is_saved);
    } else {
      instance.is_saved = false;
    }
    // location is a plain string and uses the OrDefault helper like the other text columns.
    instance.location = cursor.getStringOrDefault("location");
    int index_date_start = cursor.getColumnIndex("date_start");
    if(index_date_start != -1 && !cursor.isNull(index_date_start)) {
      instance.date_start = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_date_start));
    } else {
      instance.date_start = global_typeConverterDateConverter.getModelValue(null);
    }
    int index_date_end = cursor.getColumnIndex("date_end");
    if(index_date_end != -1 && !cursor.isNull(index_date_end)) {
      instance.date_end = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_date_end));
    } else {
      instance.date_end = global_typeConverterDateConverter.getModelValue(null);
    }
    instance.lat = cursor.getFloatOrDefault("lat");
    instance.lng = cursor.getFloatOrDefault("lng");
    instance.number = cursor.getStringOrDefault("number");
    instance.number_display = cursor.getStringOrDefault("number_display");
    // status_sms follows the same missing-or-NULL-to-false rule as the other flags.
    int index_status_sms = cursor.getColumnIndex("status_sms");
    if(index_status_sms != -1 && !cursor.isNull(index_status_sms)) {
      instance.status_sms = cursor.getBoolean(index_status_sms);
    } else {
      instance.status_sms = false;
    }
    // video_url is the last column read. A new column needs both a Property constant above and a
    // read here, using the same column string.
    instance.video_url = cursor.getStringOrDefault("video_url");
  }
}
