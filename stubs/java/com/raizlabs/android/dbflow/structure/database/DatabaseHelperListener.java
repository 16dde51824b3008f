// Stands in for DBFlow 4.x's DatabaseHelperListener: only the open helper's constructor names it; nothing listens here.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseHelperListener {
}
