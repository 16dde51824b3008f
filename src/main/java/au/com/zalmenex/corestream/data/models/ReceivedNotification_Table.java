/*
 * Maps the ReceivedNotification model to the `ReceivedNotification` SQLite table for DBFlow. Each
 * SQL string it returns is paired with a bind method that fills that string's placeholders in the
 * same order. Inserts leave out id_received_notification so SQLite's AUTOINCREMENT assigns it, and
 * updateAutoIncrement copies the new row id back into the model. Update, delete and exists all
 * filter on that id. Rows are read back through loadFromCursor, and getProperty resolves a column
 * name to one of the two static Property objects.
 */
package au.com.zalmenex.corestream.data.models;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ReceivedNotification_Table extends ModelAdapter<ReceivedNotification> {
    
    /**
     * The primary key
     */
    public static final Property<Integer> id_received_notification = new Property<Integer>(ReceivedNotification.class, "id_received_notification");
    
    /**
     * The identifier
     */
    public static final Property<String> identifier = new Property<String>(ReceivedNotification.class, "identifier");
    
    /**
     * All properties
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = { id_received_notification, identifier };
    
    /**
     * Constructor
     */
    public ReceivedNotification_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<ReceivedNotification> getModelClass() {
        return ReceivedNotification.class;
    }

    /**
     * Get property
     * @param columnName The column name
     */
    public final Property getProperty(String columnName) {
        // Quoting first lets both identifier and `identifier` reach the same case. Any other name,
        // including a column of another table, falls to the exception.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id_received_notification`":
                return id_received_notification;

            case "`identifier`":
                return identifier;

            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Get new reference of the object
     */
    public final ReceivedNotification newInstance() {
        return new ReceivedNotification();
    }

    /**
     * Update auto-increment
     */
    public final void updateAutoIncrement(ReceivedNotification model, Number id) {
        // Writes the id SQLite assigned on insert back into the model, so later update, delete and
        // exists calls find that row.
        model.id_received_notification = id.intValue();
    }

    /**
     * Get ID
     */
    public final Number getAutoIncrementingId(ReceivedNotification model) {
        return model.id_received_notification;
    }

    /**
     * Creates the model saver
     */
    public final ModelSaver<ReceivedNotification> createSingleModelSaver() {
        // Works with getAutoIncrementingId, updateAutoIncrement and getAutoIncrementingColumnName,
        // which all point at id_received_notification as the key SQLite fills in.
        return new AutoIncrementModelSaver<ReceivedNotification>();
    }

    /**
     * Gets all props
     */
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Binds value to content
     */
    public final void bindToInsertValues(ContentValues values, ReceivedNotification model) {
        // Only identifier is bound; leaving the key out lets the AUTOINCREMENT column pick the
        // next id.
        values.put("`identifier`", model.identifier);
    }

    /**
     * Binds values to content
     */
    public final void bindToContentValues(ContentValues values, ReceivedNotification model) {
        // Adds the key on top of the insert values, for writes that must carry an explicit id.
        values.put("`id_received_notification`", model.id_received_notification);
        bindToInsertValues(values, model);
    }

    /**
     * Binds values to statement
     */
    public final void bindToInsertStatement(DatabaseStatement statement, ReceivedNotification model, int start) {
        // start shifts the placeholder index. With 0 it fills the single ? of
        // getInsertStatementQuery; with 1 it fills the second ? of getCompiledStatementQuery,
        // after bindToStatement has bound the id at 1.
        statement.bindStringOrNull(1 + start, model.identifier);
    }

    /**
     * Binds to db
     */
    public final void bindToStatement(DatabaseStatement statement, ReceivedNotification model) {
        // Binds the id at 1, then delegates with start 1 so the identifier lands at 2, matching
        // VALUES (?,?) of the compiled query.
        statement.bindLong(1, model.id_received_notification);
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Update db
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, ReceivedNotification model) {
        // These are the three placeholders of getUpdateStatementQuery: 1 sets the id, 2 sets the
        // identifier and 3 is the WHERE id, so the row is rewritten under its own key.
        statement.bindLong(1, model.id_received_notification);
        statement.bindStringOrNull(2, model.identifier);
        statement.bindLong(3, model.id_received_notification);
    }

    /**
     * Deletes
     */
    public final void bindToDeleteStatement(DatabaseStatement statement, ReceivedNotification model) {
        // Fills the single WHERE placeholder of getDeleteStatementQuery.
        statement.bindLong(1, model.id_received_notification);
    }

    /**
     * Loads from cursor
     */
    public final void loadFromCursor(FlowCursor cursor, ReceivedNotification model) {
        // Each column falls back to the cursor's default when it is missing from the result or
        // null, so a select of only some columns still loads without throwing.
        model.id_received_notification = cursor.getIntOrDefault("id_received_notification");
        model.identifier = cursor.getStringOrDefault("identifier");
    }

    /**
     * Checks existing
     */
    public final boolean exists(ReceivedNotification model, DatabaseWrapper wrapper) {
        // A model with id 0, such as a fresh newInstance(), returns false without touching the
        // database; otherwise a count query on the primary key decides.
        return model.id_received_notification > 0 && SQLite.selectCountOf()
        .from(ReceivedNotification.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Get primary clause
     */
    public final OperatorGroup getPrimaryConditionClause(ReceivedNotification model) {
        OperatorGroup clause = OperatorGroup.clause();
        // A single equality on the key; exists builds its count query from this clause.
        clause.and(id_received_notification.eq(model.id_received_notification));
        return clause;
    }

    /**
     * Gets auto inc name
     */
    public final String getAutoIncrementingColumnName() {
        return "id_received_notification";
    }

    /**
     * Gets compiled query
     */
    public final String getCompiledStatementQuery() {
        // Unlike getInsertStatementQuery, this lists the id column, so its placeholders are filled
        // by bindToStatement with the id bound explicitly.
        return "INSERT INTO `ReceivedNotification`(`id_received_notification`,`identifier`) VALUES (?,?)";
    }

    /**
     * Get table name
     */
    public final String getTableName() {
        return "`ReceivedNotification`";
    }

    /**
     * Gets create query
     */
    public final String getCreationQuery() {
        // IF NOT EXISTS makes running this again on an existing table a no-op.
        return "CREATE TABLE IF NOT EXISTS `ReceivedNotification`(`id_received_notification` INTEGER PRIMARY KEY AUTOINCREMENT, `identifier` TEXT)";
    }

    /**
     * Get insert query
     */
    public final String getInsertStatementQuery() {
        return "INSERT INTO `ReceivedNotification`(`identifier`) VALUES (?)";
    }

    /**
     * Get update query
     */
    public final String getUpdateStatementQuery() {
        // The id is both set and matched, which is why bindToUpdateStatement binds it twice.
        return "UPDATE `ReceivedNotification` SET `id_received_notification`=?,`identifier`=? WHERE `id_received_notification`=?";
    }

    /**
     * Get delete query
     */
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ReceivedNotification` WHERE `id_received_notification`=?";
    }

}
