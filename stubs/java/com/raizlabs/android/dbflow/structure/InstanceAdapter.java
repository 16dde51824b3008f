// Stands in for DBFlow 4.x's InstanceAdapter: what table and query-model adapters share (make an instance, fill it from a row).
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class InstanceAdapter<T> {

    private final DatabaseDefinition m_databaseDefinition;

    protected InstanceAdapter(DatabaseDefinition databaseDefinition) {
        m_databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return m_databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract T newInstance();

    public abstract void loadFromCursor(FlowCursor cursor, T model);
}
