/*
 * Converts CardUrl objects to and from the CardUrl SQLite table for DBFlow, keyed by id_card_url,
 * with two text columns and a flag kept as an integer. Writes bind model fields by position into
 * the query strings returned further down, so each bind method must follow the column order of its
 * query. Reads pull each column by name from a cursor, defaulting absent or null values. exists
 * and the primary-key clause both filter on the single id column.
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

@SuppressWarnings("ALL")
public final class CardUrl_Table extends ModelAdapter<CardUrl> {
  public static final Property<Integer> id_card_url = new Property<Integer>(CardUrl.class, "id_card_url");

  public static final Property<String> url = new Property<String>(CardUrl.class, "url");

  public static final Property<String> url_android = new Property<String>(CardUrl.class, "url_android");

  public static final Property<Boolean> status_external = new Property<Boolean>(CardUrl.class, "status_external");

  /**
   * Column order id, url, url_android, status_external; the insert query and bind methods use the
   * same order.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id_card_url,url,url_android,status_external};

  public CardUrl_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CardUrl> getModelClass() {
    return CardUrl.class;
  }

  @Override
  public final CardUrl newInstance() {
    return new CardUrl();
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first means callers may pass names with or without backticks; a name outside these
    // four throws IllegalArgumentException.
    String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id_card_url`":  {
        return id_card_url;
      }
      case "`url`":  {
        return url;
      }
      case "`url_android`":  {
        return url_android;
      }
      case "`status_external`":  {
        return status_external;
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
  public final void bindToInsertValues(ContentValues values, CardUrl model) {
    values.put("`id_card_url`", model.id_card_url);
    values.put("`url`", model.url);
    values.put("`url_android`", model.url_android);
    // status_external goes into the INTEGER column as 1 or 0.
    values.put("`status_external`", model.status_external ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CardUrl model,
      int start) {
    statement.bindLong(1 + start, model.id_card_url);
    // A null url or url_android is bound as SQL NULL rather than an empty string.
    statement.bindStringOrNull(2 + start, model.url);
    statement.bindStringOrNull(3 + start, model.url_android);
    statement.bindLong(4 + start, model.status_external ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CardUrl model) {
    // Positions 1 to 4 match the SET list and 5 the WHERE key, all taken from the current model.
    // For id 12 the row updated is the one where `id_card_url`=12.
    statement.bindLong(1, model.id_card_url);
    statement.bindStringOrNull(2, model.url);
    statement.bindStringOrNull(3, model.url_android);
    statement.bindLong(4, model.status_external ? 1L : 0L);
    statement.bindLong(5, model.id_card_url);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CardUrl model) {
    statement.bindLong(1, model.id_card_url);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CardUrl model) {
    model.id_card_url = cursor.getIntOrDefault("id_card_url");
    model.url = cursor.getStringOrDefault("url");
    model.url_android = cursor.getStringOrDefault("url_android");
    int index_status_external = cursor.getColumnIndex("status_external");
    // Index -1 means the cursor lacks the column; that case and a NULL value both give false.
    if(index_status_external != -1 && !cursor.isNull(index_status_external)) {
      model.status_external = cursor.getBoolean(index_status_external);
    } else {
      model.status_external = false;
    }
  }

  @Override
  public final boolean exists(CardUrl model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(CardUrl.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CardUrl model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Single equality on id_card_url; exists uses it to decide whether the row is already stored.
    clause.and(id_card_url.eq(model.id_card_url));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CardUrl`(`id_card_url`,`url`,`url_android`,`status_external`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Only id_card_url is the primary key, so two CardUrl objects with the same id refer to one
    // row.
    return "CREATE TABLE IF NOT EXISTS `CardUrl`(`id_card_url` INTEGER, `url` TEXT, `url_android` TEXT, `status_external` INTEGER, PRIMARY KEY(`id_card_url`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CardUrl` WHERE `id_card_url`=?";
  }

  @Override
  public final String getTableName() {
    return "`CardUrl`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Four SET placeholders then one WHERE placeholder, in the order bindToUpdateStatement fills
    // them.
    return "UPDATE `CardUrl` SET `id_card_url`=?,`url`=?,`url_android`=?,`status_external`=? WHERE `id_card_url`=?";
  }
}
