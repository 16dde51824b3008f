// Stands in for DBFlow 4.x's Join: a joined table, waiting for its ON conditions.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

public class Join<T> {

    private final From<T> m_from;
    private final String m_join;

    Join(From<T> from, String kind, Class<?> table) {
        m_from = from;
        m_join = " " + kind + " " + FlowManager.getTableName(table);
    }

    // Several conditions are joined by AND
    public From<T> on(SQLOperator... conditions) {
        OperatorGroup group = OperatorGroup.clause();
        for (SQLOperator condition : conditions) group.and(condition);
        m_from.appendToBase(m_join + " ON " + group.getQuery());
        return m_from;
    }
}
