/*
 * Groups pending deletes by model class and column, so each pair runs as a single DELETE with
 * WHERE column IN (values). add records one value for a pair, and execute issues one delete per
 * pair. Nothing is cleared after execute, so a second call repeats the same deletes.
 */
package au.com.zalmenex.corestream.data.mapping;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Helper class to allow multiple where IN clauses on delete queries.
 *
 */
public class DeleteQueries {
    HashMap<String, PropertyValue> m_propertyValueMap = new HashMap<>();

    PropertyValue getPropertyValue(Class<BaseModel> klass, String name) {
        // The key joins the class name and the column, so com.x.Child with parent_id gives
        // com.x.Child_parent_id, and every add for that pair shares one value list.
        String key = klass.getName() + "_" + name;
        PropertyValue value = m_propertyValueMap.get(key);
        if (value == null) {
            value = new PropertyValue(klass, name);
            m_propertyValueMap.put(key, value);
        }

        return value;
    }

    public void add(Class<BaseModel> klass, String name, Object value) {
        PropertyValue property = getPropertyValue(klass, name);
        property.addValue(value);
    }

    /**
     * HashMap order is unspecified, so deletes for different pairs run in no fixed order.
     */
    public void execute() {
        Set<String> keys = m_propertyValueMap.keySet();
        for (String key : keys) {
            PropertyValue value = m_propertyValueMap.get(key);
            value.execute();
        }
    }

    class PropertyValue {
        List<Object> values = new ArrayList<>();
        Class<BaseModel> klass;
        Property<Object> property;

        public PropertyValue(Class<BaseModel> klass, String name) {
            this.klass = klass;
            this.property = new Property<>(klass, name);
        }

        public void addValue(Object value) {
            // Duplicates are dropped using equals, so adding 3 twice still deletes with IN (3).
            if (!values.contains(value))
                values.add(value);
        }

        public void execute() {
            new Delete().from(klass).where(property.in(values)).execute();
        }
    }
}
