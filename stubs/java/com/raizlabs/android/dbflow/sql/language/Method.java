// Stands in for DBFlow 4.x's Method: the SQL functions the app selects (COUNT).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class Method {

    private Method() {}

    // COUNT(*) without arguments
    public static Property<Integer> count(IProperty... properties) {
        return new Property<>(null, "COUNT(" + (properties.length == 0 ? "*" : Select.join(properties)) + ")");
    }
}
