// Stands in for DBFlow 4.x's AlterTableMigration: adds the columns named in onPreMigrate() that the table lacks.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.LinkedHashMap;
import java.util.Map;

public class AlterTableMigration<T> extends BaseMigration {

    private final Class<T> m_table;
    private final Map<String, SQLiteType> m_columns = new LinkedHashMap<>();

    public AlterTableMigration(Class<T> table) {
        m_table = table;
    }

    public AlterTableMigration<T> addColumn(SQLiteType type, String columnName) {
        m_columns.put(columnName, type);
        return this;
    }

    @Override
    public void migrate(DatabaseWrapper database) {
        String table = FlowManager.getTableName(m_table);
        for (Map.Entry<String, SQLiteType> column : m_columns.entrySet()) {
            boolean exists;
            try (FlowCursor cursor = database.rawQuery("SELECT * FROM " + table + " LIMIT 0")) {
                exists = cursor.getColumnIndex(column.getKey()) != -1;
            }
            if (!exists) {
                database.execSQL("ALTER TABLE " + table + " ADD COLUMN " + QueryBuilder.quoteIfNeeded(column.getKey()) + " " + column.getValue());
            }
        }
    }
}
