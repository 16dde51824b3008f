// Stands in for DBFlow 4.x's SQLOperator: a condition or assignment as it appears in SQL.
package com.raizlabs.android.dbflow.sql.language;

public interface SQLOperator {

    String getQuery();
}
