/*
 * Moves CardVideo objects between Java and the CardVideo SQLite table for DBFlow, with an integer
 * key and one text url column. Each write method binds fields by position into the placeholders of
 * the query string it pairs with, so the two must change together. Reads copy both columns from a
 * cursor by name. The primary-key clause on id_card_video drives the existence check.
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
public final class CardVideo_Table extends ModelAdapter<CardVideo> {
  public static final Property<Integer> id_card_video = new Property<Integer>(CardVideo.class, "id_card_video");

  public static final Property<String> url = new Property<String>(CardVideo.class, "url");

  /**
   * Key first, then url; the insert column list follows this same order.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id_card_video,url};

  public CardVideo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CardVideo> getModelClass() {
    return CardVideo.class;
  }

  @Override
  public final CardVideo newInstance() {
    return new CardVideo();
  }

  @Override
  public final Property getProperty(String name) {
    // Names are quoted before matching, so `url` and url both resolve; any other name throws.
    String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id_card_video`":  {
        return id_card_video;
      }
      case "`url`":  {
        return url;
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
  public final void bindToInsertValues(ContentValues values, CardVideo model) {
    values.put("`id_card_video`", model.id_card_video);
    values.put("`url`", model.url);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CardVideo model,
      int start) {
    statement.bindLong(1 + start, model.id_card_video);
    // With start 0 the url goes into the second placeholder; a null url is bound as SQL NULL.
    statement.bindStringOrNull(2 + start, model.url);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CardVideo model) {
    // Position 1 sets the id, 2 the url and 3 the WHERE key, so the row matched is the one holding
    // the model's current id.
    statement.bindLong(1, model.id_card_video);
    statement.bindStringOrNull(2, model.url);
    statement.bindLong(3, model.id_card_video);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CardVideo model) {
    statement.bindLong(1, model.id_card_video);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CardVideo model) {
    model.id_card_video = cursor.getIntOrDefault("id_card_video");
    // A missing or null url column leaves url at the cursor's default instead of failing.
    model.url = cursor.getStringOrDefault("url");
  }

  @Override
  public final boolean exists(CardVideo model, DatabaseWrapper wrapper) {
    // Count query filtered by the model's key; it reports whether that id already has a row.
    return SQLite.selectCountOf().from(CardVideo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CardVideo model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id_card_video.eq(model.id_card_video));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CardVideo`(`id_card_video`,`url`) VALUES (?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS keeps repeated creation from failing; id_card_video alone forms the primary
    // key.
    return "CREATE TABLE IF NOT EXISTS `CardVideo`(`id_card_video` INTEGER, `url` TEXT, PRIMARY KEY(`id_card_video`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CardVideo` WHERE `id_card_video`=?";
  }

  @Override
  public final String getTableName() {
    return "`CardVideo`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `CardVideo` SET `id_card_video`=?,`url`=? WHERE `id_card_video`=?";
  }
}
