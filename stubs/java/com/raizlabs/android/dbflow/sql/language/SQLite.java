// Stands in for DBFlow 4.x's SQLite: where the query builder starts.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public final class SQLite {

    private SQLite() {}

    public static Select select(IProperty... properties) {
        return new Select(properties.length == 0 ? "*" : Select.join(properties));
    }

    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }

    public static Delete delete() {
        return new Delete();
    }

    public static <T> From<T> delete(Class<T> table) {
        return new Delete().from(table);
    }
}
