/*
 * Gson exclusion strategy that leaves out fields declared as DBFlow's ModelAdapter type and never
 * excludes a whole class.
 */
package au.com.zalmenex.corestream.data.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public class DBFlowExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes field) {
        // Uses equals rather than isAssignableFrom, so a field typed as a ModelAdapter subclass is
        // not skipped.
        return field.getDeclaredClass().equals(ModelAdapter.class);
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }

}
