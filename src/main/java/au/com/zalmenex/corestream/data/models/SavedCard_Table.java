/*
 * Maps SavedCard to the `SavedCard` SQLite table for DBFlow, and each SQL string it returns has a
 * matching bind method that fills its placeholders in column order. saved_card_id is the
 * AUTOINCREMENT key: inserts omit it, updateAutoIncrement stores the assigned id in the model, and
 * update, delete and exists all filter on it. is_saved is kept as an INTEGER 0 or 1. Both bind
 * paths write it from the boolean, and loadFromCursor reads it back, turning a missing or null
 * value into false.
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

public final class SavedCard_Table extends ModelAdapter<SavedCard> {
    
    /**
     * The primary key
     */
    public static final Property<Integer> saved_card_id = new Property<Integer>(SavedCard.class, "saved_card_id");
    
    /**
     * The saved card id
     */
    public static final Property<Integer> saved_id_card = new Property<Integer>(SavedCard.class, "saved_id_card");
    
    /**
     * The account id
     */
    public static final Property<Integer> saved_id_account = new Property<Integer>(SavedCard.class, "saved_id_account");
    
    /**
     * The saved flag
     */
    public static final Property<Boolean> is_saved = new Property<Boolean>(SavedCard.class, "is_saved");
    
    /**
     * All props
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = { saved_card_id, saved_id_card, saved_id_account, is_saved };
    
    /**
     * Constructor
     */
    public SavedCard_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public final Class<SavedCard> getModelClass() {
        return SavedCard.class;
    }

    /**
     * Gets a property
     * @param columnName The column name
     */
    public final Property getProperty(String columnName) {
        // Quoting first lets saved_id_card and `saved_id_card` select the same case. Names of
        // other tables' columns throw.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`saved_card_id`":
                return saved_card_id;

            case "`saved_id_card`":
                return saved_id_card;

            case "`saved_id_account`":
                return saved_id_account;

            case "`is_saved`":
                return is_saved;

            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Get reference
     */
    public final SavedCard newInstance() {
        return new SavedCard();
    }

    /**
     * Update auto-incr
     */
    public final void updateAutoIncrement(SavedCard model, Number id) {
        // Copies the SQLite-assigned row id into the model, so later updates and deletes target
        // the inserted row.
        model.saved_card_id = id.intValue();
    }

    /**
     * Get id
     */
    public final Number getAutoIncrementingId(SavedCard model) {
        return model.saved_card_id;
    }

    /**
     * Creates the model saver
     */
    public final ModelSaver<SavedCard> createSingleModelSaver() {
        // Pairs with the auto-increment methods here, which all name saved_card_id as the key
        // SQLite fills in.
        return new AutoIncrementModelSaver<SavedCard>();
    }

    /**
     * Gets all column properties
     */
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Binds values to content
     */
    public final void bindToInsertValues(ContentValues values, SavedCard model) {
        values.put("`saved_id_card`", model.saved_id_card);
        values.put("`saved_id_account`", model.saved_id_account);
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        values.put("`is_saved`", model.is_saved ? 1 : 0);
    }

    /**
     * Binds values to content, including the id
     */
    public final void bindToContentValues(ContentValues values, SavedCard model) {
        // Adds the key ahead of the insert columns, for writes that carry an explicit id.
        values.put("`saved_card_id`", model.saved_card_id);
        bindToInsertValues(values, model);
    }

    /**
     * Binds values to statement
     */
    public final void bindToInsertStatement(DatabaseStatement statement, SavedCard model, int start) {
        // With start 0 these fill placeholders 1 to 3 of getInsertStatementQuery. With start 1
        // they fill 2 to 4 of getCompiledStatementQuery, after the id at 1.
        statement.bindLong(1 + start, model.saved_id_card);
        statement.bindLong(2 + start, model.saved_id_account);
        statement.bindLong(3 + start, model.is_saved ? 1L : 0L);
    }

    /**
     * Binds to db
     */
    public final void bindToStatement(DatabaseStatement statement, SavedCard model) {
        // Binds the id at 1, then the three data columns shifted by one, to match VALUES
        // (?,?,?,?).
        statement.bindLong(1, model.saved_card_id);
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Update db
     */
    public final void bindToUpdateStatement(DatabaseStatement statement, SavedCard model) {
        // Placeholders 1 to 4 are the SET values of getUpdateStatementQuery and 5 is its WHERE
        // key, so the id is bound twice and the row keeps its own key.
        statement.bindLong(1, model.saved_card_id);
        statement.bindLong(2, model.saved_id_card);
        statement.bindLong(3, model.saved_id_account);
        statement.bindLong(4, model.is_saved ? 1L : 0L);
        statement.bindLong(5, model.saved_card_id);
    }

    /**
     * Delete one
     */
    public final void bindToDeleteStatement(DatabaseStatement statement, SavedCard model) {
        // Fills the single WHERE placeholder of the delete query.
        statement.bindLong(1, model.saved_card_id);
    }

    /**
     * Load one
     */
    public final void loadFromCursor(FlowCursor cursor, SavedCard model) {
        model.saved_card_id = cursor.getIntOrDefault("saved_card_id");
        model.saved_id_card = cursor.getIntOrDefault("saved_id_card");
        model.saved_id_account = cursor.getIntOrDefault("saved_id_account");
        // getColumnIndex returns -1 when the column is not in the result, for example when a query
        // selects only some columns.
        int index_is_saved = cursor.getColumnIndex("is_saved");
        if (index_is_saved != -1 && !cursor.isNull(index_is_saved)) {
            model.is_saved = cursor.getBoolean(index_is_saved);
        } else {
            // A missing column and a NULL value both load as not saved.
            model.is_saved = false;
        }
    }

    /**
     * Is existing
     */
    public final boolean exists(SavedCard model, DatabaseWrapper wrapper) {
        // Unsaved models have id 0 and return false without a query; SavedCard.addSavedCard relies
        // on this so that its save becomes an insert.
        return model.saved_card_id > 0 && SQLite.selectCountOf()
        .from(SavedCard.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Get primary clause
     */
    public final OperatorGroup getPrimaryConditionClause(SavedCard model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(saved_card_id.eq(model.saved_card_id));
        return clause;
    }

    /**
     * Get auto inc column name
     */
    public final String getAutoIncrementingColumnName() {
        return "saved_card_id";
    }

    /**
     * Get compiled string
     */
    public final String getCompiledStatementQuery() {
        // Unlike getInsertStatementQuery, this lists the key column, so bindToStatement binds the
        // id explicitly.
        return "INSERT INTO `SavedCard`(`saved_card_id`,`saved_id_card`,`saved_id_account`,`is_saved`) VALUES (?,?,?,?)";
    }

    /**
     * Get table name
     */
    public final String getTableName() {
        return "`SavedCard`";
    }

    /**
     * Get creation query
     */
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation a no-op. No uniqueness is declared on the card and
        // account pair, so one pair can appear in several rows.
        return "CREATE TABLE IF NOT EXISTS `SavedCard`(`saved_card_id` INTEGER PRIMARY KEY AUTOINCREMENT, `saved_id_card` INTEGER, `saved_id_account` INTEGER, `is_saved` INTEGER)";
    }

    /**
     * Get insert query
     */
    public final String getInsertStatementQuery() {
        return "INSERT INTO `SavedCard`(`saved_id_card`,`saved_id_account`,`is_saved`) VALUES (?,?,?)";
    }

    /**
     * Get update query
     */
    public final String getUpdateStatementQuery() {
        // The key is both set and matched, matching the five binds of bindToUpdateStatement.
        return "UPDATE `SavedCard` SET `saved_card_id`=?,`saved_id_card`=?,`saved_id_account`=?,`is_saved`=? WHERE `saved_card_id`=?";
    }

    /**
     * Get delete query
     */
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `SavedCard` WHERE `saved_card_id`=?";
    }

}
