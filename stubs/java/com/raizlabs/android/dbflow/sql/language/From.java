// Stands in for DBFlow 4.x's From: the table of a SELECT or DELETE and its joins.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

public class From<T> extends Where<T> {

    From(String head, Class<T> table) {
        super(head + " FROM " + FlowManager.getTableName(table), table);
    }

    public Join<T> innerJoin(Class<?> table) {
        return new Join<>(this, "INNER JOIN", table);
    }

    public Join<T> leftOuterJoin(Class<?> table) {
        return new Join<>(this, "LEFT OUTER JOIN", table);
    }
}
