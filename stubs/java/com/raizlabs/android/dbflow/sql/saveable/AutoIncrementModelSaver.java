// Stands in for DBFlow 4.x's AutoIncrementModelSaver: a model without an id yet is inserted without it and gets the new row id.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class AutoIncrementModelSaver<T> extends ModelSaver<T> {

    @Override
    protected long insert(ModelAdapter<T> adapter, T model, DatabaseWrapper wrapper) {
        Number id = adapter.getAutoIncrementingId(model);
        if (id != null && id.longValue() > 0) return super.insert(adapter, model, wrapper);

        try (DatabaseStatement statement = wrapper.compileStatement(adapter.getInsertStatementQuery())) {
            adapter.bindToInsertStatement(statement, model, 0);
            long rowId = statement.executeInsert();
            if (rowId > 0) adapter.updateAutoIncrement(model, rowId);
            return rowId;
        }
    }
}
