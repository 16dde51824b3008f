// Stands in for DBFlow 4.x's ModelAdapter: a table's SQL and bindings (written per table by the app) and the save/delete/load built on them.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class ModelAdapter<T> extends InstanceAdapter<T> {

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public abstract Property getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    public abstract String getTableName();

    public abstract String getCreationQuery();

    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    // Tables with an auto-increment key override these

    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    public void bindToStatement(DatabaseStatement statement, T model) {
        bindToInsertStatement(statement, model, 0);
    }

    public void bindToContentValues(ContentValues values, T model) {
        bindToInsertValues(values, model);
    }

    public Number getAutoIncrementingId(T model) {
        return null;
    }

    public String getAutoIncrementingColumnName() {
        return null;
    }

    public void updateAutoIncrement(T model, Number id) {
    }

    /**
     * A new ModelSaver is made for every save and given the adapter on each call, unlike DBFlow,
     * whose adapter keeps one saver bound to itself.
     */
    public ModelSaver<T> createSingleModelSaver() {
        return new ModelSaver<>();
    }

    // Tables with foreign keys override this to save the referenced rows first
    public void saveForeignKeys(T model, DatabaseWrapper wrapper) {
    }

    public void save(T model, DatabaseWrapper wrapper) {
        createSingleModelSaver().save(this, model, wrapper);
    }

    /**
     * Unlike DBFlow's delete, this sends no change notification, does not reset an auto-increment
     * id and returns nothing.
     */
    public void delete(T model, DatabaseWrapper wrapper) {
        try (DatabaseStatement statement = wrapper.compileStatement(getDeleteStatementQuery())) {
            bindToDeleteStatement(statement, model);
            statement.executeUpdateDelete();
        }
    }

    // Fills the model from its row, found by its primary key; a missing row leaves it as it is
    public void load(T model, DatabaseWrapper wrapper) {
        String query = SQLite.select().from(getModelClass()).where(getPrimaryConditionClause(model)).getQuery();
        try (FlowCursor cursor = wrapper.rawQuery(query)) {
            if (cursor.moveToFirst()) loadFromCursor(cursor, model);
        }
    }
}
