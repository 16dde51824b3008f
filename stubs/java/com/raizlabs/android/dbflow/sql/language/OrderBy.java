// Stands in for DBFlow 4.x's OrderBy: one ORDER BY term written as SQL.
package com.raizlabs.android.dbflow.sql.language;

public class OrderBy {

    final String m_query;

    private OrderBy(String query) {
        m_query = query;
    }

    public static OrderBy fromString(String orderByString) {
        return new OrderBy(orderByString);
    }
}
