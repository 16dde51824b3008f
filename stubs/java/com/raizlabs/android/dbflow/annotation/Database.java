// Stands in for DBFlow 4.x's @Database annotation (read by no processor here: the app's own adapters do its work).
package com.raizlabs.android.dbflow.annotation;

public @interface Database {
    String name();
    int version();
}
