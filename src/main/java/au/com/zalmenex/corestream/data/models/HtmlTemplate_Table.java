/*
 * Maps HtmlTemplate objects to and from the `HtmlTemplate` SQLite table for DBFlow. Static
 * Property objects name each column for building queries. Instance methods copy a model's fields
 * into insert, update and delete statements, in the column order of the SQL strings returned
 * below, and read them back from a cursor. Dates pass through a DateConverter taken from the
 * DatabaseHolder when the adapter is built, and the date property reaches that converter through
 * the adapter registered with FlowManager. Rows are identified only by id_html_template, which
 * drives existence checks, deletes and the WHERE of updates.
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

public final class HtmlTemplate_Table extends ModelAdapter<HtmlTemplate> {
  /**
   * Converts between the Date field and its Long column value; the converter is fetched on use
   * from the adapter FlowManager holds for the model class, so this static property shares the
   * instance's DateConverter and needs that adapter registered.
   */
  public static final TypeConvertedProperty<Long, Date> date_updated = new TypeConvertedProperty<Long, Date>(HtmlTemplate.class, "date_updated", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          return ((HtmlTemplate_Table)FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
        }
      });

  public static final Property<Integer> id_html_template = new Property<Integer>(HtmlTemplate.class, "id_html_template");

  public static final Property<String> template_name = new Property<String>(HtmlTemplate.class, "template_name");

  public static final Property<String> template_html = new Property<String>(HtmlTemplate.class, "template_html");

  public static final Property<String> template_params = new Property<String>(HtmlTemplate.class, "template_params");

  /**
   * Column order here matches the insert SQL and the slot order in the bind methods.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id_html_template,date_updated,template_name,template_html,template_params};

  /**
   * Set once in the constructor from the holder's converter for Date, and used by every bind and
   * load of date_updated.
   */
  private final DateConverter global_typeConverterDateConverter;

  public HtmlTemplate_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<HtmlTemplate> getModelClass() {
    return HtmlTemplate.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both bare and backtick-quoted names match, e.g. date_updated becomes
    // `date_updated` and hits the first case; any name not in this table throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`date_updated`": {
        return date_updated;
      }
      case "`id_html_template`": {
        return id_html_template;
      }
      case "`template_name`": {
        return template_name;
      }
      case "`template_html`": {
        return template_html;
      }
      case "`template_params`": {
        return template_params;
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
    return "`HtmlTemplate`";
  }

  @Override
  public final void bindToInsertValues(ContentValues values, HtmlTemplate model) {
    values.put("`id_html_template`", model.id_html_template);
    // A null date is stored as SQL NULL rather than passed to the converter.
    values.put("`date_updated`", model.date_updated != null ? global_typeConverterDateConverter.getDBValue(model.date_updated) : null);
    values.put("`template_name`", model.template_name);
    values.put("`template_html`", model.template_html);
    values.put("`template_params`", model.template_params);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, HtmlTemplate model, int start) {
    // Slots are offset by start, so with start 0 the id fills placeholder 1 and template_params
    // fills placeholder 5 of the insert SQL.
    statement.bindLong(1 + start, model.id_html_template);
    statement.bindNumberOrNull(2 + start, (model.date_updated != null ? global_typeConverterDateConverter.getDBValue(model.date_updated) : null));
    statement.bindStringOrNull(3 + start, model.template_name);
    statement.bindStringOrNull(4 + start, model.template_html);
    statement.bindStringOrNull(5 + start, model.template_params);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, HtmlTemplate model) {
    // Slots 1 to 5 fill the SET list and slot 6 the WHERE, so the id is bound twice and the row
    // keeps the same key value it is matched on.
    statement.bindLong(1, model.id_html_template);
    statement.bindNumberOrNull(2, (model.date_updated != null ? global_typeConverterDateConverter.getDBValue(model.date_updated) : null));
    statement.bindStringOrNull(3, model.template_name);
    statement.bindStringOrNull(4, model.template_html);
    statement.bindStringOrNull(5, model.template_params);
    statement.bindLong(6, model.id_html_template);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, HtmlTemplate model) {
    statement.bindLong(1, model.id_html_template);
  }

  @Override
  public final boolean exists(HtmlTemplate model, DatabaseWrapper wrapper) {
    // Counts rows whose id_html_template equals the model's id, using the primary key clause built
    // below.
    return SQLite.selectCountOf()
    .from(HtmlTemplate.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final OperatorGroup getPrimaryConditionClause(HtmlTemplate model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id_html_template.eq(model.id_html_template));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, HtmlTemplate model) {
    // Int and String columns fall back to the cursor's defaults when absent or NULL; the date
    // needs its own index and NULL check because it must go through the converter.
    model.id_html_template = cursor.getIntOrDefault("id_html_template");
    int index_date_updated = cursor.getColumnIndex("date_updated");
    if(index_date_updated != -1 && !cursor.isNull(index_date_updated)) {
      model.date_updated = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_date_updated));
    } else {
      // A missing or NULL column is still passed through the converter, as null, instead of being
      // set directly.
      model.date_updated = global_typeConverterDateConverter.getModelValue(null);
    }
    model.template_name = cursor.getStringOrDefault("template_name");
    model.template_html = cursor.getStringOrDefault("template_html");
    model.template_params = cursor.getStringOrDefault("template_params");
  }

  @Override
  public final String getCreationQuery() {
    // Dates are stored as INTEGER because the converter maps them to Long.
    return "CREATE TABLE IF NOT EXISTS `HtmlTemplate`(`id_html_template` INTEGER, `date_updated` INTEGER, `template_name` TEXT, `template_html` TEXT, `template_params` TEXT, PRIMARY KEY(`id_html_template`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `HtmlTemplate`(`id_html_template`,`date_updated`,`template_name`,`template_html`,`template_params`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `HtmlTemplate` WHERE `id_html_template`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Placeholder order must match bindToUpdateStatement.
    return "UPDATE `HtmlTemplate` SET `id_html_template`=?,`date_updated`=?,`template_name`=?,`template_html`=?,`template_params`=? WHERE `id_html_template`=?";
  }

  @Override
  public final HtmlTemplate newInstance() {
    return new HtmlTemplate();
  }
}
