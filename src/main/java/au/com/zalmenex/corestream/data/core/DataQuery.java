/*
 * Saves a batch of models inside one database transaction and reports success as a boolean.
 */
package au.com.zalmenex.corestream.data.core;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class DataQuery {

    // Saves all models in one transaction: all or none
    public static boolean batchSave(BaseModel[] models) {
        try {
            // If any save throws, the transaction is rolled back and the exception caught below
            // becomes false; an empty array saves nothing and returns true.
            FlowManager.getDatabase(CoreStreamDatabase.class).executeTransaction(database -> {
                for (BaseModel model : models) model.save(database);
            });
            return true;
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            return false;
        }
    }
}
