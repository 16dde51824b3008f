// Stands in for DBFlow 4.x's IProperty: a column or expression as it appears in SQL.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    String getQuery();
}
