// Stands in for DBFlow 4.x's @ForeignKey annotation (read by no processor here: the app's own adapters do its work).
package com.raizlabs.android.dbflow.annotation;

public @interface ForeignKey {
    boolean stubbedRelationship() default false;
    boolean saveForeignKeyModel() default true;
}
