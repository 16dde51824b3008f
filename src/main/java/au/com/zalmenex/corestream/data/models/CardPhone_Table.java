/*
 * Translates CardPhone objects to and from the CardPhone SQLite table for DBFlow, with
 * id_card_phone as the primary key, two text columns and a boolean stored as an integer. Inserts,
 * updates and deletes each pair a query string with a bind method whose placeholder indexes follow
 * the same column order as ALL_COLUMN_PROPERTIES. Adding or moving a column therefore means
 * editing all of them together. Reads copy each column back from a cursor, and existence checks
 * reuse the primary-key clause.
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
public final class CardPhone_Table extends ModelAdapter<CardPhone> {
  public static final Property<Integer> id_card_phone = new Property<Integer>(CardPhone.class, "id_card_phone");

  public static final Property<String> number = new Property<String>(CardPhone.class, "number");

  public static final Property<String> number_display = new Property<String>(CardPhone.class, "number_display");

  public static final Property<Boolean> status_sms = new Property<Boolean>(CardPhone.class, "status_sms");

  /**
   * Order here matches the insert column list: id, number, number_display, status_sms.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id_card_phone,number,number_display,status_sms};

  public CardPhone_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CardPhone> getModelClass() {
    return CardPhone.class;
  }

  @Override
  public final CardPhone newInstance() {
    return new CardPhone();
  }

  @Override
  public final Property getProperty(String name) {
    // Both bare and backticked names match, because the name is quoted before the switch; unknown
    // names throw.
    String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id_card_phone`":  {
        return id_card_phone;
      }
      case "`number`":  {
        return number;
      }
      case "`number_display`":  {
        return number_display;
      }
      case "`status_sms`":  {
        return status_sms;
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
  public final void bindToInsertValues(ContentValues values, CardPhone model) {
    values.put("`id_card_phone`", model.id_card_phone);
    values.put("`number`", model.number);
    values.put("`number_display`", model.number_display);
    // The INTEGER column stores the flag as 1 for true and 0 for false.
    values.put("`status_sms`", model.status_sms ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CardPhone model,
      int start) {
    statement.bindLong(1 + start, model.id_card_phone);
    // bindStringOrNull writes SQL NULL when the field is null, so an empty number stays NULL in
    // the row.
    statement.bindStringOrNull(2 + start, model.number);
    statement.bindStringOrNull(3 + start, model.number_display);
    statement.bindLong(4 + start, model.status_sms ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CardPhone model) {
    // Indexes 1 to 4 fill the SET list and 5 fills WHERE, all taken from the model as it is now.
    // If the model's id_card_phone was changed, the update targets the row holding the new id, not
    // the old one.
    statement.bindLong(1, model.id_card_phone);
    statement.bindStringOrNull(2, model.number);
    statement.bindStringOrNull(3, model.number_display);
    statement.bindLong(4, model.status_sms ? 1L : 0L);
    statement.bindLong(5, model.id_card_phone);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CardPhone model) {
    statement.bindLong(1, model.id_card_phone);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CardPhone model) {
    model.id_card_phone = cursor.getIntOrDefault("id_card_phone");
    model.number = cursor.getStringOrDefault("number");
    model.number_display = cursor.getStringOrDefault("number_display");
    int index_status_sms = cursor.getColumnIndex("status_sms");
    // A column absent from the cursor (index -1) or holding NULL leaves status_sms false;
    // otherwise the stored integer is read back as a boolean.
    if(index_status_sms != -1 && !cursor.isNull(index_status_sms)) {
      model.status_sms = cursor.getBoolean(index_status_sms);
    } else {
      model.status_sms = false;
    }
  }

  @Override
  public final boolean exists(CardPhone model, DatabaseWrapper wrapper) {
    // Runs a count query limited to the model's primary key; the result shows whether a row with
    // that id is already stored.
    return SQLite.selectCountOf().from(CardPhone.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CardPhone model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id_card_phone.eq(model.id_card_phone));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CardPhone`(`id_card_phone`,`number`,`number_display`,`status_sms`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run on each start without failing when the table is present.
    return "CREATE TABLE IF NOT EXISTS `CardPhone`(`id_card_phone` INTEGER, `number` TEXT, `number_display` TEXT, `status_sms` INTEGER, PRIMARY KEY(`id_card_phone`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CardPhone` WHERE `id_card_phone`=?";
  }

  @Override
  public final String getTableName() {
    return "`CardPhone`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Placeholder order here is the contract for bindToUpdateStatement: four SET values, then the
    // key for WHERE.
    return "UPDATE `CardPhone` SET `id_card_phone`=?,`number`=?,`number_display`=?,`status_sms`=? WHERE `id_card_phone`=?";
  }
}
