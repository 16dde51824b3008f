/*
 * Pairs a model's primary-key field with its found value; it is valid only when both are non-null.
 */
package au.com.zalmenex.corestream.data.mapping;

import java.lang.reflect.Field;

public class PrimaryKeyDefinition {
    Field field;
    Object value;

    public PrimaryKeyDefinition(Field field, Object value) {
        this.field = field;
        this.value = value;
    }

    public boolean isValid() {
        return field != null && value != null;
    }
}
