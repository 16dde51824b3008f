/*
 * Runtime field annotation that DataMapper reads by reflection. The default SKIP gives a field no
 * special role, but the field is still mapped by name.
 */
package au.com.zalmenex.corestream.data.mapping;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to determine how a field is data mapped
 *
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface DataMapping {
    // Source-only marker for int values that hold one of the codes below.
    @Retention(RetentionPolicy.SOURCE) @interface MappingType {}

    int SKIP = 0;
    int PRIMARY_KEY = 1;
    int SET_USING_PARENT_PRIMARY_KEY = 2;
    int DELETE_PREVIOUS = 3;
    int MAP_USING_ID_ARRAY = 4;
    int ARRAY_ID_VALUE = 5;

    /**
     *
     * @return data mapping type
     */
    @MappingType int[] mappingTypes() default {SKIP};
}
