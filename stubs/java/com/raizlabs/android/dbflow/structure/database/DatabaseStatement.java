// Stands in for DBFlow 4.x's DatabaseStatement: a compiled statement with the binders the adapters call.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

public class DatabaseStatement implements AutoCloseable {

    private final SQLiteStatement m_statement;

    DatabaseStatement(SQLiteStatement statement) {
        m_statement = statement;
    }

    public void bindLong(int index, long value) {
        m_statement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        m_statement.bindDouble(index, value);
    }

    public void bindNull(int index) {
        m_statement.bindNull(index);
    }

    public void bindStringOrNull(int index, String value) {
        if (value == null) bindNull(index); else m_statement.bindString(index, value);
    }

    public void bindNumber(int index, Number value) {
        bindNumberOrNull(index, value);
    }

    public void bindNumberOrNull(int index, Number value) {
        if (value == null) bindNull(index); else bindLong(index, value.longValue());
    }

    public long executeInsert() {
        return m_statement.executeInsert();
    }

    public long executeUpdateDelete() {
        return m_statement.executeUpdateDelete();
    }

    @Override
    public void close() {
        m_statement.close();
    }
}
