// Stands in for DBFlow 4.x's TypeConvertedProperty: a column whose model values (V) go to SQL through the table's TypeConverter (to T).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public class TypeConvertedProperty<T, V> extends Property<V> {

    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final TypeConverterGetter m_getter;

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB, TypeConverterGetter getter) {
        super(table, columnName);
        m_getter = getter;
    }

    @Override
    public TypeConvertedProperty<T, V> withTable() {
        return new TypeConvertedProperty<>(m_table, FlowManager.getTableName(m_table) + "." + m_name, true, m_getter);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object toDatabaseValue(V value) {
        return value == null ? null : m_getter.getTypeConverter(m_table).getDBValue(value);
    }
}
