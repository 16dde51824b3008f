// Stands in for DBFlow 4.x's OpenHelper: what a database definition opens its database through.
package com.raizlabs.android.dbflow.structure.database;

public interface OpenHelper {

    DatabaseWrapper getDatabase();

    void close();
}
