/*
 * Maps CardEvent objects to and from the SQLite table `CardEvent` through DBFlow's ModelAdapter
 * contract. Static Property fields name each column for query building. The bind methods copy a
 * model's fields into ContentValues or prepared statements, in the same column order as the SQL
 * strings near the end, and loadFromCursor copies a row back. Both Date fields are stored as Long
 * values through one DateConverter taken from the DatabaseHolder when the adapter is built, and
 * the date properties reach that same converter by fetching the adapter instance from FlowManager.
 * Rows are identified by id_card_event alone, which is the key for exists, update and delete.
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

public final class CardEvent_Table extends ModelAdapter<CardEvent> {
    public static final Property<Integer> id_card_event;

    /**
     * Holds a Date in the model and a Long in the column; the converter between them is resolved
     * through the getter given in the static block.
     */
    public static final TypeConvertedProperty<Long, Date> date_end;

    public static final TypeConvertedProperty<Long, Date> date_start;

    public static final Property<Float> lat;

    public static final Property<Float> lng;

    public static final Property<String> location;

    /**
     * Set once in the constructor and used by every bind and load step for the two date columns;
     * null dates bypass it on the way in.
     */
    private final DateConverter dateConverter;

    static {
        id_card_event = new Property<>(CardEvent.class, "id_card_event");
        location = new Property<>(CardEvent.class, "location");
        // The anonymous getter defers the converter lookup, since the static block has no adapter
        // instance to read one from; it fetches the instance FlowManager holds for the model
        // class, casts it to CardEvent_Table and reads its dateConverter.
        date_start = new TypeConvertedProperty<Long, Date>(CardEvent.class, "date_start", true,
                new TypeConvertedProperty.TypeConverterGetter() {
                    @Override
                    public TypeConverter getTypeConverter(Class<?> modelClass) {
                        return ((CardEvent_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
                    }
                });
        date_end = new TypeConvertedProperty<Long, Date>(CardEvent.class, "date_end", true,
                new TypeConvertedProperty.TypeConverterGetter() {
                    @Override
                    public TypeConverter getTypeConverter(Class<?> modelClass) {
                        return ((CardEvent_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
                    }
                });
        lat = new Property<>(CardEvent.class, "lat");
        lng = new Property<>(CardEvent.class, "lng");

    }

    public CardEvent_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The holder's converter for Date is cast to DateConverter, so a different converter type
        // registered for Date would fail here with a ClassCastException.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<CardEvent> getModelClass() {
        return CardEvent.class;
    }

    @Override
    public final CardEvent newInstance() {
        return new CardEvent();
    }

    @Override
    public final Property getProperty(String str) {
        // Quoting first lets bare and backticked names both match, so "lat" and "`lat`" each
        // become "`lat`" and return lat; any name not in this table falls to the default and
        // throws.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        quoteIfNeeded.hashCode();
        switch (quoteIfNeeded) {
            case "`date_end`":
                return date_end;
            case "`lat`":
                return lat;
            case "`lng`":
                return lng;
            case "`date_start`":
                return date_start;
            case "`location`":
                return location;
            case "`id_card_event`":
                return id_card_event;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * The order matches the column lists of the INSERT and UPDATE strings and the placeholder
     * order used by the bind methods.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {

            id_card_event,

            location,

            date_start,

            date_end,

            lat,

            lng};

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, CardEvent cardEvent) {
        contentValues.put("`id_card_event`", Integer.valueOf(cardEvent.id_card_event));
        contentValues.put("`location`", cardEvent.location);
        // A null date is written as SQL NULL instead of being passed to the converter; a set date
        // becomes the converter's Long.
        contentValues.put("`date_start`", cardEvent.date_start != null ? this.dateConverter.getDBValue(cardEvent.date_start) : null);
        contentValues.put("`date_end`", cardEvent.date_end != null ? this.dateConverter.getDBValue(cardEvent.date_end) : null);
        contentValues.put("`lat`", Float.valueOf(cardEvent.lat));
        contentValues.put("`lng`", Float.valueOf(cardEvent.lng));
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, CardEvent cardEvent, int i) {
        // Placeholders are offset by i, so with i = 0 the id lands on the first ? and lng on the
        // sixth, matching getCompiledStatementQuery.
        databaseStatement.bindLong(i + 1, cardEvent.id_card_event);
        databaseStatement.bindStringOrNull(i + 2, cardEvent.location);
        databaseStatement.bindNumberOrNull(i + 3, cardEvent.date_start != null ? this.dateConverter.getDBValue(cardEvent.date_start) : null);
        databaseStatement.bindNumberOrNull(i + 4, cardEvent.date_end != null ? this.dateConverter.getDBValue(cardEvent.date_end) : null);
        // The float coordinates are widened to double for binding into the REAL columns.
        databaseStatement.bindDouble(i + 5, cardEvent.lat);
        databaseStatement.bindDouble(i + 6, cardEvent.lng);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, CardEvent cardEvent) {
        // Placeholders 1 to 6 fill the SET list and 7 fills the WHERE clause, so the id is bound
        // twice and the row is found by the model's current id.
        databaseStatement.bindLong(1, cardEvent.id_card_event);
        databaseStatement.bindStringOrNull(2, cardEvent.location);
        databaseStatement.bindNumberOrNull(3, cardEvent.date_start != null ? this.dateConverter.getDBValue(cardEvent.date_start) : null);
        databaseStatement.bindNumberOrNull(4, cardEvent.date_end != null ? this.dateConverter.getDBValue(cardEvent.date_end) : null);
        databaseStatement.bindDouble(5, cardEvent.lat);
        databaseStatement.bindDouble(6, cardEvent.lng);
        databaseStatement.bindLong(7, cardEvent.id_card_event);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, CardEvent cardEvent) {
        databaseStatement.bindLong(1, cardEvent.id_card_event);
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, CardEvent cardEvent) {
        // The OrDefault getters fall back to a default when the column is absent or NULL instead
        // of throwing.
        cardEvent.id_card_event = flowCursor.getIntOrDefault("id_card_event");
        cardEvent.location = flowCursor.getStringOrDefault("location");
        // The date columns are read by index so that two cases can be caught: an index of -1 means
        // the cursor lacks the column, and a NULL value means no date was stored. In both cases
        // null goes to the converter and no long is read.
        int columnIndex = flowCursor.getColumnIndex("date_start");
        if (columnIndex != -1 && !flowCursor.isNull(columnIndex)) {
            cardEvent.date_start = this.dateConverter.getModelValue(Long.valueOf(flowCursor.getLong(columnIndex)));
        } else {
            cardEvent.date_start = this.dateConverter.getModelValue(null);
        }
        int columnIndex3 = flowCursor.getColumnIndex("date_end");
        if (columnIndex3 != -1 && !flowCursor.isNull(columnIndex3)) {
            cardEvent.date_end = this.dateConverter.getModelValue(Long.valueOf(flowCursor.getLong(columnIndex3)));
        } else {
            cardEvent.date_end = this.dateConverter.getModelValue(null);
        }
        cardEvent.lat = flowCursor.getFloatOrDefault("lat");
        cardEvent.lng = flowCursor.getFloatOrDefault("lng");
    }

    @Override
    public final boolean exists(CardEvent cardEvent, DatabaseWrapper databaseWrapper) {
        // Counts rows matching the key clause; the model exists if the count query returns data,
        // with no check on the id value first.
        return SQLite.selectCountOf().from(CardEvent.class).where(getPrimaryConditionClause(cardEvent)).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CardEvent cardEvent) {
        OperatorGroup clause = OperatorGroup.clause();
        // A model with id_card_event 42 yields the condition `id_card_event`=42.
        clause.and(id_card_event.eq(Integer.valueOf(cardEvent.id_card_event)));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `CardEvent`(`id_card_event`,`location`,`date_start`,`date_end`,`lat`,`lng`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // id_card_event is a plain INTEGER primary key without AUTOINCREMENT, and no
        // auto-increment hooks are overridden, so the caller supplies the id; the date columns are
        // INTEGER to hold the converter's Long.
        return "CREATE TABLE IF NOT EXISTS `CardEvent`(`id_card_event` INTEGER, `location` TEXT, `date_start` INTEGER, `date_end` INTEGER, `lat` REAL, `lng` REAL, PRIMARY KEY(`id_card_event`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CardEvent` WHERE `id_card_event`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `CardEvent` SET `id_card_event`=?,`location`=?,`date_start`=?,`date_end`=?,`lat`=?,`lng`=? WHERE `id_card_event`=?";
    }

    @Override
    public final String getTableName() {
        return "`CardEvent`";
    }
}
