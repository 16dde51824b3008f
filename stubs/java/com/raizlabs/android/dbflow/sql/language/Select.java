// Stands in for DBFlow 4.x's Select: SELECT columns, waiting for its table.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

public class Select {

    private final String m_columns;

    Select(String columns) {
        m_columns = columns;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>("SELECT " + m_columns, table);
    }

    static String join(IProperty... properties) {
        List<String> queries = new ArrayList<>();
        for (IProperty property : properties) queries.add(property.getQuery());
        return String.join(",", queries);
    }
}
