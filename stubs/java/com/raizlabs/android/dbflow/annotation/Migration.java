// Stands in for DBFlow 4.x's @Migration annotation (read by no processor here: the app's own adapters do its work).
package com.raizlabs.android.dbflow.annotation;

public @interface Migration {
    int version();
    Class<?> database();
    int priority() default -1;
}
