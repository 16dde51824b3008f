// Stands in for DBFlow 4.x's OperatorGroup: conditions joined by AND/OR, in parentheses.
package com.raizlabs.android.dbflow.sql.language;

public class OperatorGroup implements SQLOperator {

    private final StringBuilder m_query = new StringBuilder();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator operator) {
        return add(" AND ", operator);
    }

    public OperatorGroup or(SQLOperator operator) {
        return add(" OR ", operator);
    }

    private OperatorGroup add(String separator, SQLOperator operator) {
        if (m_query.length() > 0) m_query.append(separator);
        m_query.append(operator.getQuery());
        return this;
    }

    @Override
    public String getQuery() {
        return "(" + m_query + ")";
    }
}
