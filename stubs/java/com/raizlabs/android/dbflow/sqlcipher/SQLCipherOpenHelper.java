// Stands in for DBFlow 4.x's SQLCipher open helper: it asks getCipherSecret() for the key but opens plain, unencrypted SQLite, since SQLCipher's native library cannot load on the JVM.
package com.raizlabs.android.dbflow.sqlcipher;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

import java.util.Objects;

public abstract class SQLCipherOpenHelper extends SQLiteOpenHelper implements OpenHelper {

    private final DatabaseDefinition m_databaseDefinition;

    public SQLCipherOpenHelper(DatabaseDefinition databaseDefinition, DatabaseHelperListener listener) {
        super(FlowManager.getContext(), databaseDefinition.getDatabaseName() + ".db", null, databaseDefinition.getDatabaseVersion());
        m_databaseDefinition = databaseDefinition;
    }

    protected abstract String getCipherSecret();

    @Override
    public DatabaseWrapper getDatabase() {
        Objects.requireNonNull(getCipherSecret(), "cipher secret"); // SQLCipher would open with this key
        return new DatabaseWrapper(getWritableDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        m_databaseDefinition.onCreate(new DatabaseWrapper(database));
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        m_databaseDefinition.onUpgrade(new DatabaseWrapper(database), oldVersion, newVersion);
    }
}
