/*
 * Maps CardFile objects, an id and a URL, to and from the SQLite table `CardFile` for DBFlow. The
 * Property fields name the columns for queries. The bind methods write fields into ContentValues
 * or statement placeholders in the order of the SQL strings, and loadFromCursor reads a row back.
 * The id is a caller-supplied primary key used by exists, update and delete.
 */
package au.com.zalmenex.corestream.data.models;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CardFile_Table extends ModelAdapter<CardFile> {
    public static final Property<Integer> id_card_file;

    public static final Property<String> url;

    static {
        id_card_file = new Property<>(CardFile.class, "id_card_file");
        url = new Property<>(CardFile.class, "url");
    }

    /**
     * Lists the columns in the order that the INSERT string and bindToInsertStatement use.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{
            id_card_file,
            url
    };

    public CardFile_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<CardFile> getModelClass() {
        return CardFile.class;
    }

    @Override
    public final CardFile newInstance() {
        return new CardFile();
    }

    @Override
    public final Property getProperty(String str) {
        // Bare or backticked names are quoted first, so "url" and "`url`" both return url; any
        // other name throws.
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(str);
        quoteIfNeeded.hashCode();
        if (!quoteIfNeeded.equals("`id_card_file`")) {
            if (!quoteIfNeeded.equals("`url`")) {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
            return url;
        }
        return id_card_file;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, CardFile cardFile) {
        contentValues.put("`id_card_file`", Integer.valueOf(cardFile.id_card_file));
        contentValues.put("`url`", cardFile.url);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, CardFile cardFile, int i) {
        // With offset i = 0 the id binds to the first ? and the URL to the second ? of
        // getCompiledStatementQuery.
        databaseStatement.bindLong(i + 1, cardFile.id_card_file);
        // A null URL is bound as SQL NULL.
        databaseStatement.bindStringOrNull(i + 2, cardFile.url);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, CardFile cardFile) {
        // Positions 1 and 2 fill the SET list and 3 fills the WHERE clause, so the row is matched
        // by the model's current id.
        databaseStatement.bindLong(1, cardFile.id_card_file);
        databaseStatement.bindStringOrNull(2, cardFile.url);
        databaseStatement.bindLong(3, cardFile.id_card_file);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, CardFile cardFile) {
        databaseStatement.bindLong(1, cardFile.id_card_file);
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, CardFile cardFile) {
        // Missing or NULL columns fall back to defaults rather than throwing.
        cardFile.id_card_file = flowCursor.getIntOrDefault("id_card_file");
        cardFile.url = flowCursor.getStringOrDefault("url");
    }

    @Override
    public final boolean exists(CardFile cardFile, DatabaseWrapper databaseWrapper) {
        // True when a row with this id is present; no check on the id value runs first.
        return SQLite.selectCountOf().from(CardFile.class).where(getPrimaryConditionClause(cardFile)).hasData(databaseWrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CardFile cardFile) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id_card_file.eq(cardFile.id_card_file));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `CardFile`(`id_card_file`,`url`) VALUES (?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // id_card_file has no AUTOINCREMENT, so inserts need an id already set on the model.
        return "CREATE TABLE IF NOT EXISTS `CardFile`(`id_card_file` INTEGER, `url` TEXT, PRIMARY KEY(`id_card_file`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CardFile` WHERE `id_card_file`=?";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `CardFile` SET `id_card_file`=?,`url`=? WHERE `id_card_file`=?";
    }

    @Override
    public final String getTableName() {
        return "`CardFile`";
    }
}
