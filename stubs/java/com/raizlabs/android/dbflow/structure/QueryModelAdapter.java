// Stands in for DBFlow 4.x's QueryModelAdapter: reads query results into a class that is not a table.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public abstract class QueryModelAdapter<T> extends InstanceAdapter<T> {

    public QueryModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
}
