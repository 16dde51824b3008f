// Stands in for DBFlow 4.x's Where: the conditions, grouping, order and limit of a statement, and running it.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {

    private final StringBuilder m_base;
    private final Class<T> m_table;
    private final List<String> m_conditions = new ArrayList<>();
    private final List<String> m_groupBy = new ArrayList<>();
    private final List<String> m_orderBy = new ArrayList<>();
    private int m_limit = -1;

    Where(String base, Class<T> table) {
        m_base = new StringBuilder(base);
        m_table = table;
    }

    void appendToBase(String sql) {
        m_base.append(sql);
    }

    public Where<T> where(SQLOperator condition) {
        return and(condition);
    }

    public Where<T> and(SQLOperator condition) {
        m_conditions.add(condition.getQuery());
        return this;
    }

    public Where<T> groupBy(IProperty property) {
        m_groupBy.add(property.getQuery());
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        m_orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<T> orderByAll(List<OrderBy> orderBies) {
        for (OrderBy orderBy : orderBies) m_orderBy.add(orderBy.m_query);
        return this;
    }

    public Where<T> limit(int count) {
        m_limit = count;
        return this;
    }

    public String getQuery() {
        return m_base
                + (m_conditions.isEmpty() ? "" : " WHERE " + String.join(" AND ", m_conditions))
                + (m_groupBy.isEmpty() ? "" : " GROUP BY " + String.join(",", m_groupBy))
                + (m_orderBy.isEmpty() ? "" : " ORDER BY " + String.join(",", m_orderBy))
                + (m_limit < 0 ? "" : " LIMIT " + m_limit);
    }

    public List<T> queryList() {
        return queryCustomList(m_table);
    }

    public T querySingle() {
        return queryCustomSingle(m_table);
    }

    // Rows read through the adapter of the given class (a table model or a query model)
    public <Q> List<Q> queryCustomList(Class<Q> modelClass) {
        @SuppressWarnings("unchecked")
        InstanceAdapter<Q> adapter = (InstanceAdapter<Q>) FlowManager.getInstanceAdapter(modelClass);
        List<Q> models = new ArrayList<>();
        try (FlowCursor cursor = database().rawQuery(getQuery())) {
            while (cursor.moveToNext()) {
                Q model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    public <Q> Q queryCustomSingle(Class<Q> modelClass) {
        List<Q> models = limit(1).queryCustomList(modelClass);
        return models.isEmpty() ? null : models.get(0);
    }

    // The first column of the first row, as SELECT COUNT(*) gives it
    public long count() {
        return count(database());
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    public void execute() {
        database().execSQL(getQuery());
    }

    public long executeUpdateDelete() {
        try (DatabaseStatement statement = database().compileStatement(getQuery())) {
            return statement.executeUpdateDelete();
        }
    }

    private long count(DatabaseWrapper wrapper) {
        try (FlowCursor cursor = wrapper.rawQuery(getQuery())) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    private DatabaseWrapper database() {
        return FlowManager.getInstanceAdapter(m_table).getDatabaseDefinition().getWritableDatabase();
    }
}
