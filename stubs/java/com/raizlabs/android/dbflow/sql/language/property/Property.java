// Stands in for DBFlow 4.x's Property: a column of a model's table, and the conditions written on it.
package com.raizlabs.android.dbflow.sql.language.property;

import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class Property<T> implements IProperty {

    protected final Class<?> m_table;
    protected final String m_name;

    public Property(Class<?> table, String columnName) {
        m_table = table;
        m_name = QueryBuilder.quoteIfNeeded(columnName);
    }

    public static Property<Object> allProperty(Class<?> table) {
        return new Property<>(table, FlowManager.getTableName(table) + ".*");
    }

    @Override
    public String getQuery() {
        return m_name;
    }

    public Property<T> withTable() {
        return new Property<>(m_table, FlowManager.getTableName(m_table) + "." + m_name);
    }

    public Property<T> as(String alias) {
        return new Property<>(m_table, m_name + " AS " + QueryBuilder.quoteIfNeeded(alias));
    }

    public SQLOperator eq(T value) {
        return operator("=", value);
    }

    public SQLOperator is(T value) {
        return operator("=", value);
    }

    public SQLOperator eq(IProperty property) {
        String query = m_name + "=" + property.getQuery();
        return () -> query;
    }

    public SQLOperator greaterThan(T value) {
        return operator(">", value);
    }

    public SQLOperator isNull() {
        String query = m_name + " IS NULL";
        return () -> query;
    }

    public SQLOperator isNotNull() {
        String query = m_name + " IS NOT NULL";
        return () -> query;
    }

    public SQLOperator in(Collection<T> values) {
        return inOperator(" IN ", values);
    }

    public SQLOperator notIn(Collection<T> values) {
        return inOperator(" NOT IN ", values);
    }

    // The database value of a model value; type-converted columns convert it
    protected Object toDatabaseValue(T value) {
        return value;
    }

    private SQLOperator operator(String operation, T value) {
        String query = m_name + operation + sqlValue(toDatabaseValue(value));
        return () -> query;
    }

    private SQLOperator inOperator(String operation, Collection<T> values) {
        List<String> sqlValues = new ArrayList<>();
        for (T value : values) sqlValues.add(sqlValue(toDatabaseValue(value)));
        String query = m_name + operation + "(" + String.join(",", sqlValues) + ")";
        return () -> query;
    }

    private static String sqlValue(Object value) {
        if (value == null) return "NULL";
        if (value instanceof Boolean) return (Boolean) value ? "1" : "0";
        if (value instanceof Number) return value.toString();
        if (value instanceof Date) return String.valueOf(((Date) value).getTime());
        return DatabaseUtils.sqlEscapeString(value.toString());
    }
}
