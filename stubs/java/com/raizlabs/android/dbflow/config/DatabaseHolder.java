// Stands in for DBFlow 4.x's DatabaseHolder: type converters by model type, and every adapter by model class.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public abstract class DatabaseHolder {

    protected final Map<Class<?>, TypeConverter> typeConverters = new HashMap<>();

    private final Map<Class<?>, InstanceAdapter<?>> m_adapters = new HashMap<>();

    public TypeConverter getTypeConverterForClass(Class<?> modelType) {
        return typeConverters.get(modelType);
    }

    void putAdapter(InstanceAdapter<?> adapter) {
        m_adapters.put(adapter.getModelClass(), adapter);
    }

    InstanceAdapter<?> getAdapter(Class<?> modelClass) {
        return m_adapters.get(modelClass);
    }

    /**
     * DBFlow keeps a map of database definitions, but here they come only from the adapters, so a
     * database without one is absent.
     */
    Collection<DatabaseDefinition> databases() {
        Collection<DatabaseDefinition> databases = new LinkedHashSet<>();
        for (InstanceAdapter<?> adapter : m_adapters.values()) databases.add(adapter.getDatabaseDefinition());
        return databases;
    }
}
