/*
 * Maps org.json objects onto the public fields of model classes by reflection, guided by
 * DataMapping annotations, and collects DBFlow models for a later batch save. mapObject and
 * mapObjectArray drive map. map creates an instance, fills its parent-key and primary-key fields,
 * swaps in an existing database row when a key value is known, queues deletes of old child rows,
 * then sets each public field whose name appears in the JSON. Nested objects and arrays go back
 * through map with the current key as their parent key. Mapped models and queued deletes build up
 * in instance state until saveDataModels runs the deletes and then the save.
 */
package au.com.zalmenex.corestream.data.mapping;

import au.com.zalmenex.corestream.data.core.DataQuery;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generic json object -> data model mapper
 *
 * Supports arrays, recursive objects and RDBMS ID as object data type member.
 *
 */
public class DataMapper {
    /**
     * Null marks that there is no key, so comparing against it with == or != is a null check. Any
     * non-null value, including 0, counts as a key.
     */
    final Object INVALID_PRIMARY_KEY_VALUE = null;
    /**
     * Holds the deletes queued by includeArraysRequiringDeletion during mapping; only
     * saveDataModels runs them.
     */
    DeleteQueries m_deleteQueries = new DeleteQueries();
    /**
     * This one formatter is shared by every Date field this mapper parses.
     */
    SimpleDateFormat m_dateFormat = getDateFormat();
    /**
     * Holds the models added by mapObject, mapObjectArray and mapObjectArrayUsingIDs, in the order
     * they were mapped. A nested single object mapped through map alone is not added.
     */
    ArrayList<BaseModel> m_modelsList = new ArrayList<>();

    /**
     * Parses text of the form yyyy-MM-dd HH:mm:ss as GMT, so the resulting Date does not depend on
     * the device time zone.
     */
    static SimpleDateFormat getDateFormat() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat;
    }

    /**
     * The queued deletes run before the save, so old child rows are removed before new ones are
     * written. With no collected models the deletes still run, nothing is saved and the method
     * returns false. Neither the model list nor the delete queue is cleared here.
     */
    public boolean saveDataModels() {
        m_deleteQueries.execute();
        BaseModel[] modelArray = m_modelsList.toArray(new BaseModel[m_modelsList.size()]);
        return modelArray.length > 0 ? DataQuery.batchSave(modelArray) : false;
    }

    /**
     * Returns null when the text is not a JSON object; the exception is only printed.
     */
    public <T> T mapObject(String json, Class<T> klass) {
        try {
            return mapObject(new JSONObject(json), klass);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    public <T> T mapObject(JSONObject json, Class<T> klass) {
        return mapObject(json, klass, INVALID_PRIMARY_KEY_VALUE);
    }

    /**
     * Only the top-level result is added to the save list here. Model arrays inside it add
     * themselves through mapObjectArray.
     */
    public <T> T mapObject(JSONObject json, Class<T> klass, Object primary_key_value) {
        T object = map(json, klass, primary_key_value);

        if (isModelClass(klass))
            m_modelsList.add((BaseModel)object);

        return object;
    }

    /**
     * Builds one instance of klass from json but does not add it to the save list.
     * primary_key_value is the parent's key: it is written into SET_USING_PARENT_PRIMARY_KEY
     * fields and passed on to nested objects. klass needs a public no-arg constructor; if
     * construction fails, null is returned.
     */
    public <T> T map(JSONObject json, Class<T> klass, Object primary_key_value) {
        T object = null;

        try {
            object = klass.newInstance();

            // The key is valid only when the class has a PRIMARY_KEY field and a value came from
            // either the parent or the JSON.
            PrimaryKeyDefinition keyDefinition = getAndSetPrimaryKey(object, json, primary_key_value);

            if (keyDefinition.isValid()) {
                Property<Object> primary_key = new Property<>(klass, keyDefinition.field.getName());

                // With a known key, an existing row is loaded and updated in place, so saving
                // overwrites that row instead of adding a second one. In that case any fields
                // already set on the fresh instance are discarded.
                Object model = SQLite.select().from(klass).where(primary_key.is(keyDefinition.value)).querySingle();

                if (model != null)
                    object = (T)model;
            }

            // This object's key becomes the parent id of the child rows to delete; with no key,
            // nothing is queued.
            includeArraysRequiringDeletion(object, keyDefinition.value);

            // Only public fields, inherited ones included, are mapped, and each is matched to the
            // JSON by its exact name.
            Field[] fields = klass.getFields();
            for (Field field : fields) {
                // Each field has its own try block, so a bad value is printed and skipped while
                // the other fields still map.
                try {
                    String name = field.getName();
                    Class<?> type = field.getType();

                    // The key field is skipped here because getAndSetPrimaryKey has already set
                    // it.
                    if (json.has(name) && !field.equals(keyDefinition.field)) {
                        if (type.isArray()) {
                            Class<?> componentType = type.getComponentType();
                            JSONArray jsonArray = json.getJSONArray(name);

                            // The ID-array annotation takes precedence over the component type, so
                            // a field of model objects can be filled from plain integers.
                            if (doesFieldContainDataMappingType(field, DataMapping.MAP_USING_ID_ARRAY))
                                field.set(object, mapObjectArrayUsingIDs(jsonArray, componentType, keyDefinition.value));

                            else if (componentType == String.class)
                                field.set(object, mapStringArray(jsonArray));

                            else if (componentType == int.class)
                                field.set(object, mapIntArray(jsonArray));

                            else if (componentType == long.class)
                                field.set(object, mapLongArray(jsonArray));

                            else if (componentType == float.class)
                                field.set(object, mapFloatArray(jsonArray));

                            else if (componentType == double.class)
                                field.set(object, mapDoubleArray(jsonArray));

                            else if (componentType == boolean.class)
                                field.set(object, mapBooleanArray(jsonArray));

                            else
                                field.set(object, mapObjectArray(jsonArray, componentType, keyDefinition.value));

                        } else if (type == String.class) {
                            field.set(object, json.getString(name));
                        }

                        else if (type == float.class) {
                            // The value is read as a double and then narrowed to float.
                            field.setFloat(object, (float) (json.getDouble(name)));
                        }

                        else if (type == double.class) {
                            field.setDouble(object, json.getDouble(name));
                        }

                        else if (type == int.class) {
                            field.setInt(object, json.getInt(name));
                        }

                        else if (type == long.class) {
                            field.setLong(object, json.getLong(name));
                        }

                        else if (type == boolean.class) {
                            // The value is compared as text, so true or 1 gives true, and any
                            // other value, such as yes or 0, gives false.
                            String value = json.getString(name);
                            field.setBoolean(object, value.equals("true") || value.equals("1"));
                        }

                        else if (type == Boolean.class) {
                            String value = json.getString(name);
                            field.set(object, value.equals("true") || value.equals("1"));
                        }

                        else if (type == Date.class) {
                            // Text that does not match the pattern throws ParseException. It is
                            // caught below and the field keeps its previous value.
                            field.set(object, m_dateFormat.parse(json.getString(name)));
                        }

                        else {
                            // Any other type is mapped only from a nested JSON object,
                            // recursively, with this object's key as the parent key. Any other
                            // JSON value leaves the field untouched.
                            Object mapObject = json.get(name);
                            if (mapObject instanceof JSONObject) {
                                mapObject = map((JSONObject)mapObject, field.getType(), keyDefinition.value);
                                field.set(object, mapObject);
                            }
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } catch (Exception ex) {
            // A failure here, such as a missing no-arg constructor or a failed query, returns
            // whatever object exists at that point, which may be null.
            ex.printStackTrace();
        }

        return object;
    }

    public <T> T[] mapObjectArray(JSONArray jsonArray, Class<T> klass) throws JSONException {
        return mapObjectArray(jsonArray, klass, INVALID_PRIMARY_KEY_VALUE);
    }

    /**
     * A null array gives an empty array, not null. Every element receives the same parent key, and
     * for model classes the whole array is queued for saving.
     */
    public <T> T[] mapObjectArray(JSONArray jsonArray, Class<T> klass, Object primary_key_value) throws JSONException {
        if (jsonArray == null) {
            @SuppressWarnings("unchecked")
            T[] created = (T[]) Array.newInstance(klass, 0);
            return created;
        }

        @SuppressWarnings("unchecked")
        T[] objectArray = (T[]) Array.newInstance(klass, jsonArray.length());

        for (int i = 0; i < objectArray.length; i++) {
            // getJSONObject throws if an element is not an object, which stops the mapping of the
            // whole array.
            T object = map(jsonArray.getJSONObject(i), klass, primary_key_value);
            objectArray[i] = object;
        }

        if (isModelClass(klass))
            m_modelsList.addAll(Arrays.asList((BaseModel[])objectArray));

        return objectArray;
    }

    /**
     * Builds one new instance per integer without reading any row. For [7, 9] with parent key 3,
     * both objects get 3 in their parent-key fields, and they get 7 and 9 respectively in their
     * ARRAY_ID_VALUE fields. All of them are queued for saving.
     */
    public <T> T[] mapObjectArrayUsingIDs(JSONArray jsonArray, Class<T> klass, Object parent_id_value) throws JSONException, IllegalAccessException, InstantiationException {
        @SuppressWarnings("unchecked")
        T[] objectArray = (T[]) Array.newInstance(klass, jsonArray.length());

        int[] idArray = new int[jsonArray.length()];

        for (int i = 0; i < objectArray.length; i++) {
            // Each element must be an integer; any other value throws and stops the mapping of
            // this array.
            idArray[i] = jsonArray.getInt(i);
            T object = klass.newInstance();
            setAllMatchingFeildsWithValue(object, parent_id_value, DataMapping.SET_USING_PARENT_PRIMARY_KEY);
            setAllMatchingFeildsWithValue(object, idArray[i], DataMapping.ARRAY_ID_VALUE);
            objectArray[i] = object;
        }

        m_modelsList.addAll(Arrays.asList((BaseModel[])objectArray));

        return objectArray;
    }

    String[] mapStringArray(JSONArray jsonArray) throws JSONException {
        String[] stringArray = new String[jsonArray.length()];
        for (int i = 0; i < stringArray.length; i++)
            stringArray[i] = jsonArray.getString(i);
        return stringArray;
    }

    int[] mapIntArray(JSONArray jsonArray) throws JSONException {
        int[] intArray = new int[jsonArray.length()];
        for (int i = 0; i < intArray.length; i++)
            intArray[i] = jsonArray.getInt(i);
        return intArray;
    }

    static long[] mapLongArray(JSONArray jsonArray) throws JSONException {
        long[] longArray = new long[jsonArray.length()];
        for (int i = 0; i < longArray.length; i++)
            longArray[i] = jsonArray.getLong(i);
        return longArray;
    }

    double[] mapDoubleArray(JSONArray jsonArray) throws JSONException {
        double[] doubleArray = new double[jsonArray.length()];
        for (int i = 0; i < doubleArray.length; i++)
            doubleArray[i] = jsonArray.getDouble(i);
        return doubleArray;
    }

    float[] mapFloatArray(JSONArray jsonArray) throws JSONException {
        float[] floatArray = new float[jsonArray.length()];
        for (int i = 0; i < floatArray.length; i++)
            floatArray[i] = (float)jsonArray.getDouble(i);
        return floatArray;
    }

    boolean[] mapBooleanArray(JSONArray jsonArray) throws JSONException {
        boolean[] booleanArray = new boolean[jsonArray.length()];
        for (int i = 0; i < booleanArray.length; i++) {
            String value = jsonArray.getString(i);
            booleanArray[i] = value.equals("true") || value.equals("1");
        }
        return booleanArray;
    }

    <T> PrimaryKeyDefinition getAndSetPrimaryKey(T object, JSONObject json, Object primary_key_value) {
        // Order matters: parent-key fields are filled first, so a key field that is also a
        // parent-key field takes the parent's value and the JSON value is ignored. Otherwise an
        // int key is read with getInt and a key of any other type with get. If the JSON lacks the
        // key, the value stays null and the definition is invalid.
        Object value = null;
        try {
            List<Field> fields = setAllMatchingFeildsWithValue(object, primary_key_value, DataMapping.SET_USING_PARENT_PRIMARY_KEY);
            Field keyField = getFieldForDataMappingType(object.getClass(), DataMapping.PRIMARY_KEY);
            if (keyField != null) {

                // key field already set from the parent's key
                if (fields.contains(keyField))
                    value = primary_key_value;

                else if (json.has(keyField.getName()) && keyField.getType() == Integer.TYPE) {
                    value = json.getInt(keyField.getName());
                    keyField.setInt(object, (Integer) value);
                }

                else if (json.has(keyField.getName())) {
                    value = json.get(keyField.getName());
                    keyField.set(object, value);
                }

                return new PrimaryKeyDefinition(keyField, value);
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Reached when the class has no PRIMARY_KEY field or when setting the key threw. The field
        // is null here, so isValid returns false.
        return new PrimaryKeyDefinition(null, value);
    }

    <T> void includeArraysRequiringDeletion(T object, Object parent_id) {
        // make sure there is an ID to work with
        if (parent_id == INVALID_PRIMARY_KEY_VALUE)
            return;

        // For each DELETE_PREVIOUS field, a delete is queued on the child type, which is the
        // component type for an array field. For parent 3, it deletes child rows whose parent-key
        // column is 3. The child type must declare a SET_USING_PARENT_PRIMARY_KEY field.
        Class<?> klass = object.getClass();
        List<Field> fields = getAllFieldsWithDataMappingType(klass, DataMapping.DELETE_PREVIOUS);

        for (Field field : fields) {
            boolean isArray = field.getType().isArray();
            Class<?> type = isArray ? field.getType().getComponentType() : field.getType();

            // get field which id is to be matched
            Field fieldWithParentID = getFieldForDataMappingType(type, DataMapping.SET_USING_PARENT_PRIMARY_KEY);
            m_deleteQueries.add((Class<BaseModel>) type, fieldWithParentID.getName(), parent_id);
        }
    }

    /**
     * Get list of all fields and, if id_value is valid, sets fields with
     * DataType id to id_value
     */
    <T> List<Field> setAllMatchingFeildsWithValue(T object, Object id_value, int dataMappingType) {
        // Sets every field that carries dataMappingType to id_value and returns those fields. With
        // a null id, nothing is set and the list is empty. An access failure also returns an empty
        // list, even if some fields were already set.
        try {
            if (id_value != INVALID_PRIMARY_KEY_VALUE) {
                List<Field> fields = getAllFieldsWithDataMappingType(object.getClass(), dataMappingType);
                for (Field field : fields)
                    field.set(object, id_value);
                return fields;
            }

        } catch (IllegalAccessException ex) { }

        return new ArrayList<>(); // return empty array list
    }

    <T> Object getPrimaryKeyValue(T object) throws IllegalAccessException {
        // Returns null when the class has no PRIMARY_KEY field.
        Field keyField = getFieldForDataMappingType(object.getClass(), DataMapping.PRIMARY_KEY);
        return keyField != null ? keyField.get(object) : INVALID_PRIMARY_KEY_VALUE;
    }

    List<Field> getAllFieldsWithDataMappingType(Class<?> klass, int type) {
        List<Field> fields = new ArrayList<>();

        // Non-model classes never yield annotated fields, so nested plain objects get no key
        // handling.
        if (isModelClass(klass)) {
            Field[] classFields = klass.getFields();
            for (Field field : classFields) {
                if (doesFieldContainDataMappingType(field, type))
                    fields.add(field);
            }
        }

        return fields;
    }

    Field getFieldForDataMappingType(Class<?> klass, int type) {
        if (isModelClass(klass)) {
            Field[] fields = klass.getFields();
            // Returns the first matching public field in reflection order, which Java does not
            // specify, so only one field per type should carry the annotation.
            for (Field field : fields) {
                if (doesFieldContainDataMappingType(field, type))
                    return field;
            }
        }

        return null;
    }

    boolean doesFieldContainDataMappingType(Field field, int type) {
        // Unannotated fields match no type, and the default SKIP matches only a lookup for SKIP.
        DataMapping config = field.getAnnotation(DataMapping.class);
        if (config != null) {
            int[] mapping_types = config.mappingTypes();
            for (int mapping_type : mapping_types)
                if (mapping_type == type)
                    return true;
        }

        return false;
    }

    boolean isModelClass(Class<?> klass) {
        // True for BaseModel itself and for any subclass of it.
        return BaseModel.class.isAssignableFrom(klass);
    }
}
