/*
 * Maps CardGallery objects to a one-column SQLite table keyed by id_card_gallery, supplying
 * DBFlow's ModelAdapter with the SQL text, the column handle and the binding code it needs. Each
 * write path binds the same integer field into the placeholders of its matching query string, so
 * the placeholder order here and in the query methods must stay aligned. Reads copy the column
 * back from a cursor. Existence checks are built on the primary-key clause made from that one
 * field.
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

public final class CardGallery_Table extends ModelAdapter<CardGallery> {
  /**
   * Typed column handle used to build where clauses; its name must equal the column named in the
   * CREATE statement, or queries built from it will not match the table.
   */
  public static final Property<Integer> id_card_gallery = new Property<Integer>(CardGallery.class, "id_card_gallery");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id_card_gallery};

  public CardGallery_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CardGallery> getModelClass() {
    return CardGallery.class;
  }

  @Override
  public final CardGallery newInstance() {
    return new CardGallery();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both id_card_gallery and `id_card_gallery`
    // reach the first case; any other name throws.
    String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id_card_gallery`":  {
        return id_card_gallery;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CardGallery model) {
    values.put("`id_card_gallery`", model.id_card_gallery);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CardGallery model,
      int start) {
    // start shifts the placeholder index so binding can begin after earlier parameters; with start
    // 0 the id lands in the single ? of the insert query.
    statement.bindLong(1 + start, model.id_card_gallery);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CardGallery model) {
    // Index 1 fills the SET placeholder and index 2 the WHERE placeholder, and both take the
    // current id. For id 4 the statement runs as SET `id_card_gallery`=4 WHERE
    // `id_card_gallery`=4, so the row matched is the one holding the id the model has now.
    statement.bindLong(1, model.id_card_gallery);
    statement.bindLong(2, model.id_card_gallery);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CardGallery model) {
    statement.bindLong(1, model.id_card_gallery);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CardGallery model) {
    // Reads the column by name and falls back to the cursor's default when the column is absent or
    // null.
    model.id_card_gallery = cursor.getIntOrDefault("id_card_gallery");
  }

  @Override
  public final boolean exists(CardGallery model, DatabaseWrapper wrapper) {
    // Counts rows matching the model's primary-key clause, which tells whether a row with this id
    // is already stored.
    return SQLite.selectCountOf().from(CardGallery.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CardGallery model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id_card_gallery.eq(model.id_card_gallery));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CardGallery`(`id_card_gallery`) VALUES (?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this statement run again without failing when the table is already there.
    return "CREATE TABLE IF NOT EXISTS `CardGallery`(`id_card_gallery` INTEGER, PRIMARY KEY(`id_card_gallery`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CardGallery` WHERE `id_card_gallery`=?";
  }

  @Override
  public final String getTableName() {
    return "`CardGallery`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CardGallery` SET `id_card_gallery`=? WHERE `id_card_gallery`=?";
  }
}
