/*
 * Maps CardCategory objects to rows of the CardCategory table, which pairs a card id with a
 * category id under an auto-incremented key, id_card_category. The static Property fields describe
 * the three columns for query building. The SQL strings and the bind methods must keep the same
 * column order so each placeholder gets the right value. On insert the key is left out so SQLite
 * assigns it, and updateAutoIncrement then writes that key back into the model. Updates, deletes
 * and existence checks all match on that key alone.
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

public final class CardCategory_Table extends ModelAdapter<CardCategory> {
  public static final Property<Integer> id_card_category = new Property<Integer>(CardCategory.class, "id_card_category");

  public static final Property<Integer> id_card = new Property<Integer>(CardCategory.class, "id_card");

  public static final Property<Integer> id_category = new Property<Integer>(CardCategory.class, "id_category");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id_card_category,id_card,id_category};

  public CardCategory_Table(DatabaseDefinition database) {
    super(database);
  }

  @Override
  public Class<CardCategory> getModelClass() {
    return CardCategory.class;
  }

  @Override
  public String getTableName() {
    return "`CardCategory`";
  }

  @Override
  public final CardCategory newInstance() {
    return new CardCategory();
  }

  /**
   * Callers may pass a name with or without backticks: quoteIfNeeded turns "id_card" into
   * "`id_card`", so both forms reach the cases below, and any other name throws.
   */
  @Override
  public Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id_card_category`": {
        return id_card_category;
      }
      case "`id_card`": {
        return id_card;
      }
      case "`id_category`": {
        return id_category;
      }
      default:
            throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Called with the row id the database assigned after an insert; the Number is narrowed to int to
   * fit the field.
   */
  @Override
  public void updateAutoIncrement(CardCategory model, Number id) {
      model.id_card_category = id.intValue();
  }

  @Override
  public Number getAutoIncrementingId(CardCategory model) {
    return model.id_card_category;
  }

  @Override
  public String getAutoIncrementingColumnName() {
    return "id_card_category";
  }

  @Override
  public ModelSaver<CardCategory> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  /**
   * Leaves id_card_category out so the database picks the next key; the compiled query below
   * includes it for writes that carry an explicit key.
   */
  @Override
  public String getInsertStatementQuery() {
    return "INSERT INTO `CardCategory`(`id_card`,`id_category`) VALUES (?,?)";
  }

  @Override
  public String getCompiledStatementQuery() {
    return "INSERT INTO `CardCategory`(`id_card_category`,`id_card`,`id_category`) VALUES (?,?,?)";
  }

  /**
   * The key appears twice, once in SET and again as the WHERE match, so bindToUpdateStatement
   * fills four placeholders with the key at positions 1 and 4.
   */
  @Override
  public String getUpdateStatementQuery() {
    return "UPDATE `CardCategory` SET `id_card_category`=?,`id_card`=?,`id_category`=? WHERE `id_card_category`=?";
  }

  @Override
  public String getDeleteStatementQuery() {
    return "DELETE FROM `CardCategory` WHERE `id_card_category`=?";
  }

  @Override
  public String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `CardCategory`(`id_card_category` INTEGER PRIMARY KEY AUTOINCREMENT, `id_card` INTEGER, `id_category` INTEGER)";
  }

  /**
   * start shifts the placeholder indexes: with start 0 the card and category ids go to 1 and 2,
   * and with start 1, as bindToStatement passes, they go to 2 and 3.
   */
  @Override
  public void bindToInsertStatement(DatabaseStatement statement, CardCategory model,
      int start) {
    statement.bindLong(1 + start, model.id_card);
    statement.bindLong(2 + start, model.id_category);
  }

  @Override
  public void bindToUpdateStatement(DatabaseStatement statement, CardCategory model) {
    statement.bindLong(1, model.id_card_category);
    statement.bindLong(2, model.id_card);
    statement.bindLong(3, model.id_category);
    statement.bindLong(4, model.id_card_category);
  }

  @Override
  public void bindToDeleteStatement(DatabaseStatement statement, CardCategory model) {
    statement.bindLong(1, model.id_card_category);
  }

  @Override
  public void bindToContentValues(ContentValues contentValues, CardCategory model) {
    contentValues.put("`id_card_category`", model.id_card_category);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public void bindToInsertValues(ContentValues contentValues, CardCategory model) {
    contentValues.put("`id_card`", model.id_card);
    contentValues.put("`id_category`", model.id_category);
  }

  /**
   * The key goes first, so the remaining columns follow at an offset of one.
   */
  @Override
  public void bindToStatement(DatabaseStatement statement, CardCategory model) {
    statement.bindLong(1, model.id_card_category);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Reads by column name, so a projection that lacks a column, or a NULL value, leaves the field
   * at the cursor's default instead of failing.
   */
  @Override
  public void loadFromCursor(FlowCursor cursor, CardCategory model) {
    model.id_card_category = cursor.getIntOrDefault("id_card_category");
    model.id_card = cursor.getIntOrDefault("id_card");
    model.id_category = cursor.getIntOrDefault("id_category");
  }

  /**
   * The key test runs first and short-circuits: a model with a key of 0 or less, such as a new one
   * before its insert, is reported absent without running a COUNT query.
   */
  @Override
  public boolean exists(CardCategory model, DatabaseWrapper wrapper) {
    return model.id_card_category > 0 && SQLite.selectCountOf()
    .from(CardCategory.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds the key-only condition that exists uses.
   */
  @Override
  public OperatorGroup getPrimaryConditionClause(CardCategory model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id_card_category.eq(model.id_card_category));
    return clause;
  }
}
