// Stands in for DBFlow 4.x's FlowManager: the app's database holder, its open helper, and adapter look-ups by model class.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

public final class FlowManager {

    public interface OpenHelperCreator {
        OpenHelper createHelper(DatabaseDefinition databaseDefinition, DatabaseHelperListener listener);
    }

    private static Context s_context;
    private static DatabaseHolder s_holder;

    private FlowManager() {}

    // Databases open lazily through the creator's helper; a second init closes the first one's
    public static void init(Context context, DatabaseHolder holder, OpenHelperCreator helperCreator) {
        if (s_holder != null) {
            for (DatabaseDefinition database : s_holder.databases()) database.close();
        }
        s_context = context;
        s_holder = holder;
        for (DatabaseDefinition database : holder.databases()) {
            database.setOpenHelper(helperCreator.createHelper(database, null));
        }
    }

    public static Context getContext() {
        return s_context;
    }

    public static InstanceAdapter<?> getInstanceAdapter(Class<?> modelClass) {
        InstanceAdapter<?> adapter = s_holder == null ? null : s_holder.getAdapter(modelClass);
        // DBFlow throws its InvalidDBConfiguration for an unregistered class; this stub throws
        // IllegalStateException, as getDatabase below also does.
        if (adapter == null) throw new IllegalStateException("No adapter for " + modelClass + ": was FlowManager.init called?");
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        return (ModelAdapter<T>) getInstanceAdapter(modelClass);
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        for (DatabaseDefinition database : s_holder.databases()) {
            if (database.getAssociatedDatabaseClassFile() == databaseClass) return database;
        }
        throw new IllegalStateException("No database " + databaseClass);
    }
}
