// Stands in for DBFlow 4.x's ModelSaver: save = update the row the primary key finds, else insert it; referenced rows first.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class ModelSaver<T> {

    public void save(ModelAdapter<T> adapter, T model, DatabaseWrapper wrapper) {
        adapter.saveForeignKeys(model, wrapper);
        if (!adapter.exists(model, wrapper) || !update(adapter, model, wrapper)) {
            insert(adapter, model, wrapper);
        }
    }

    protected boolean update(ModelAdapter<T> adapter, T model, DatabaseWrapper wrapper) {
        try (DatabaseStatement statement = wrapper.compileStatement(adapter.getUpdateStatementQuery())) {
            adapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        }
    }

    /**
     * Unlike DBFlow, the row id from executeInsert is not handed to updateAutoIncrement, and no
     * change notification is sent.
     */
    protected long insert(ModelAdapter<T> adapter, T model, DatabaseWrapper wrapper) {
        try (DatabaseStatement statement = wrapper.compileStatement(adapter.getCompiledStatementQuery())) {
            adapter.bindToStatement(statement, model);
            return statement.executeInsert();
        }
    }
}
