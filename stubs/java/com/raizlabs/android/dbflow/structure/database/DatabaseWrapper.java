// Stands in for DBFlow 4.x's DatabaseWrapper: the open android.database.sqlite database statements run on.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseWrapper {

    private final SQLiteDatabase m_database;

    public DatabaseWrapper(SQLiteDatabase database) {
        m_database = database;
    }

    public void execSQL(String query) {
        m_database.execSQL(query);
    }

    /**
     * Unlike DBFlow's rawQuery(query, selectionArgs), this takes no selection arguments, so every
     * value must already be written into the query.
     */
    public FlowCursor rawQuery(String query) {
        return new FlowCursor(m_database.rawQuery(query, null));
    }

    public DatabaseStatement compileStatement(String query) {
        return new DatabaseStatement(m_database.compileStatement(query));
    }

    public void beginTransaction() {
        m_database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        m_database.setTransactionSuccessful();
    }

    public void endTransaction() {
        m_database.endTransaction();
    }
}
