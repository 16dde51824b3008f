// Stands in for DBFlow 4.x's DatabaseDefinition: one database's tables, migrations and open helper.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public abstract class DatabaseDefinition {

    private final List<ModelAdapter<?>> m_tables = new ArrayList<>();
    private final TreeMap<Integer, List<BaseMigration>> m_migrations = new TreeMap<>();
    private OpenHelper m_openHelper;

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected void addAdapter(InstanceAdapter<?> adapter, DatabaseHolder holder) {
        holder.putAdapter(adapter);
        if (adapter instanceof ModelAdapter) m_tables.add((ModelAdapter<?>) adapter);
    }

    // Migrations of one version run in the order they were added
    protected void addMigration(int version, BaseMigration migration) {
        m_migrations.computeIfAbsent(version, v -> new ArrayList<>()).add(migration);
    }

    void setOpenHelper(OpenHelper openHelper) {
        m_openHelper = openHelper;
    }

    void close() {
        if (m_openHelper != null) m_openHelper.close();
    }

    public DatabaseWrapper getWritableDatabase() {
        // Before FlowManager.init sets a helper, this throws NullPointerException; DBFlow instead
        // creates its open helper on first use.
        return m_openHelper.getDatabase();
    }

    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper database = getWritableDatabase();
        database.beginTransaction();
        try {
            transaction.execute(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // Called by the open helper inside its transaction
    public void onCreate(DatabaseWrapper database) {
        for (ModelAdapter<?> table : m_tables) database.execSQL(table.getCreationQuery());
    }

    public void onUpgrade(DatabaseWrapper database, int oldVersion, int newVersion) {
        onCreate(database);
        for (List<BaseMigration> migrations : m_migrations.subMap(oldVersion, false, newVersion, true).values()) {
            for (BaseMigration migration : migrations) {
                migration.onPreMigrate();
                // DBFlow also calls onPostMigrate after each migrate; this stub does not.
                migration.migrate(database);
            }
        }
    }
}
