// Stands in for DBFlow 4.x's Update: UPDATE a table, waiting for its SET.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

public class Update<T> {

    private final Class<T> m_table;

    Update(Class<T> table) {
        m_table = table;
    }

    public Where<T> set(SQLOperator... assignments) {
        List<String> queries = new ArrayList<>();
        for (SQLOperator assignment : assignments) queries.add(assignment.getQuery());
        return new Where<>("UPDATE " + FlowManager.getTableName(m_table) + " SET " + String.join(",", queries), m_table);
    }
}
