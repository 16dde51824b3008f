/*
 * Maps CardCategoryLink objects to the CardCategoryLink table, with column properties, SQL text,
 * and binders between model fields, statements, ContentValues and cursors. id_card_category_link
 * is a plain INTEGER primary key with no autoincrement. Every insert therefore writes the key the
 * model already holds. A second insert with the same key conflicts with the existing row.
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

public final class CardCategoryLink_Table extends ModelAdapter<CardCategoryLink> {
  public static final Property<Integer> id_card_category_link = new Property<Integer>(CardCategoryLink.class, "id_card_category_link");

  public static final Property<Integer> id_category = new Property<Integer>(CardCategoryLink.class, "id_category");

  /**
   * The order follows the table's column order.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id_card_category_link,id_category};

  public CardCategoryLink_Table(DatabaseDefinition database_definition) {
    super(database_definition);
  }

  @Override
  public final Class<CardCategoryLink> getModelClass() {
    return CardCategoryLink.class;
  }

  @Override
  public final CardCategoryLink newInstance() {
    return new CardCategoryLink();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting lets a bare name and a backticked name, such as id_category and `id_category`, match
    // the same case.
    name = QueryBuilder.quoteIfNeeded(name);
    switch(name) {
      case "`id_card_category_link`": {
        return id_card_category_link;
      }
      case "`id_category`": {
        return id_category;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getTableName() {
    return "`CardCategoryLink`";
  }

  @Override
  public final String getCreationQuery() {
    // INTEGER PRIMARY KEY without AUTOINCREMENT; inserts always bind the key, so SQLite never has
    // to choose one.
    return "CREATE TABLE IF NOT EXISTS `CardCategoryLink`(`id_card_category_link` INTEGER, `id_category` INTEGER, PRIMARY KEY(`id_card_category_link`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Both columns are listed, so the caller must set id_card_category_link before saving.
    return "INSERT INTO `CardCategoryLink`(`id_card_category_link`,`id_category`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The key is bound twice, once as the new value and once in the WHERE clause.
    return "UPDATE `CardCategoryLink` SET `id_card_category_link`=?,`id_category`=? WHERE `id_card_category_link`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CardCategoryLink` WHERE `id_card_category_link`=?";
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, CardCategoryLink model, int start) {
    // start offsets the placeholders, giving positions 1 and 2 when it is 0.
    sqLiteStatement.bindLong(1 + start, model.id_card_category_link);
    sqLiteStatement.bindLong(2 + start, model.id_category);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, CardCategoryLink model) {
    sqLiteStatement.bindLong(1, model.id_card_category_link);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CardCategoryLink model) {
    values.put("`id_card_category_link`", model.id_card_category_link);
    values.put("`id_category`", model.id_category);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, CardCategoryLink model) {
    sqLiteStatement.bindLong(1, model.id_card_category_link);
    sqLiteStatement.bindLong(2, model.id_category);
    // Uses the model's current key to find the row, so the key itself is written back unchanged.
    sqLiteStatement.bindLong(3, model.id_card_category_link);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CardCategoryLink model) {
    // A missing or NULL column falls back to a default value rather than failing.
    model.id_card_category_link = cursor.getIntOrDefault("id_card_category_link");
    model.id_category = cursor.getIntOrDefault("id_category");
  }

  @Override
  public final boolean exists(CardCategoryLink model, DatabaseWrapper wrapper) {
    // There is no check on the key's value, so even a key of 0 runs the count query. A match makes
    // save update rather than insert.
    return SQLite.selectCountOf()
    .from(CardCategoryLink.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CardCategoryLink model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key column alone identifies a row.
    clause.and(id_card_category_link.eq(model.id_card_category_link));
    return clause;
  }
}
