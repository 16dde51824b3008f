// Stands in for DBFlow 4.x's QueryBuilder: only its identifier quoting.
package com.raizlabs.android.dbflow.sql;

public final class QueryBuilder {

    private QueryBuilder() {}

    // Back-quotes a bare identifier; leaves quoted, qualified names and expressions as they are
    public static String quoteIfNeeded(String name) {
        // DBFlow back-quotes every name that is not already quoted, qualified names included.
        return name != null && name.matches("[A-Za-z_][A-Za-z0-9_]*") ? "`" + name + "`" : name;
    }
}
