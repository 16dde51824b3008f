// Stands in for DBFlow 4.x's FlowCursor: a cursor whose by-name getters give the type's default for a missing column or NULL.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {

    FlowCursor(Cursor cursor) {
        super(cursor);
    }

    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }

    public int getIntOrDefault(String columnName) {
        int index = present(columnName);
        return index < 0 ? 0 : getInt(index);
    }

    public float getFloatOrDefault(String columnName) {
        int index = present(columnName);
        return index < 0 ? 0f : getFloat(index);
    }

    public double getDoubleOrDefault(String columnName) {
        int index = present(columnName);
        return index < 0 ? 0d : getDouble(index);
    }

    public String getStringOrDefault(String columnName) {
        int index = present(columnName);
        return index < 0 ? null : getString(index);
    }

    // The column's index, or -1 when it is missing or NULL in this row
    private int present(String columnName) {
        int index = getColumnIndex(columnName);
        return index < 0 || isNull(index) ? -1 : index;
    }
}
