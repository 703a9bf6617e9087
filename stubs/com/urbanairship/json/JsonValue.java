// Stand-in for Airship's JsonValue: wraps a string, number, boolean, JsonMap, JsonList or null.
package com.urbanairship.json;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public class JsonValue implements JsonSerializable {
    public static final JsonValue NULL = new JsonValue(null);

    private final Object value;

    private JsonValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public static JsonValue wrap(Object object) throws JsonException {
        if (object == null || object == JSONObject.NULL) {
            return NULL;
        }
        if (object instanceof JsonValue) {
            return (JsonValue) object;
        }
        if (object instanceof JsonMap || object instanceof JsonList || object instanceof Boolean || object instanceof String) {
            return new JsonValue(object);
        }
        if (object instanceof JsonSerializable) {
            JsonValue v = ((JsonSerializable) object).toJsonValue();
            return v == null ? NULL : v;
        }
        // Any Number is kept as it is, while Airship's wrap rejects a Double that is NaN or
        // infinite with JsonException. This stub has no such check.
        if (object instanceof Number) {
            return new JsonValue(object);
        }
        if (object instanceof Character) {
            return new JsonValue(object.toString());
        }
        try {
            if (object instanceof Map) {
                Map<String, JsonValue> map = new HashMap<>();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                    // Only a null key is refused here; any other key becomes its toString(), so
                    // Integer 1 gives the key "1". Airship's wrap throws JsonException for any key
                    // that is not a String.
                    if (entry.getKey() == null) {
                        throw new JsonException("Only string map keys are accepted.");
                    }
                    JsonValue v = wrap(entry.getValue());
                    if (!v.isNull()) {
                        map.put(entry.getKey().toString(), v);
                    }
                }
                return new JsonValue(new JsonMap(map));
            }
            if (object instanceof Collection) {
                List<JsonValue> list = new ArrayList<>();
                for (Object item : (Collection<?>) object) {
                    JsonValue v = wrap(item);
                    if (!v.isNull()) {
                        list.add(v);
                    }
                }
                return new JsonValue(new JsonList(list));
            }
            if (object instanceof JSONObject) {
                JSONObject json = (JSONObject) object;
                Map<String, JsonValue> map = new HashMap<>();
                java.util.Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JsonValue v = wrap(json.opt(key));
                    if (!v.isNull()) {
                        map.put(key, v);
                    }
                }
                return new JsonValue(new JsonMap(map));
            }
            if (object instanceof JSONArray) {
                JSONArray json = (JSONArray) object;
                List<JsonValue> list = new ArrayList<>();
                for (int i = 0; i < json.length(); i++) {
                    JsonValue v = wrap(json.opt(i));
                    if (!v.isNull()) {
                        list.add(v);
                    }
                }
                return new JsonValue(new JsonList(list));
            }
        } catch (JsonException e) {
            throw e;
        } catch (Exception e) {
            throw new JsonException("Failed to wrap value.", e);
        }
        // An array such as String[] reaches this throw in this stub, while Airship's wrap turns
        // arrays into a JsonList.
        throw new JsonException("Illegal object: " + object);
    }

    /** Like wrap, but an object that can't be wrapped gives NULL. */
    public static JsonValue wrapOpt(Object object) {
        try {
            return wrap(object);
        } catch (JsonException e) {
            return NULL;
        }
    }

    public boolean isNull() {
        return value == null;
    }

    public boolean isString() {
        return value instanceof String;
    }

    public boolean isJsonMap() {
        return value instanceof JsonMap;
    }

    public boolean isJsonList() {
        return value instanceof JsonList;
    }

    public String getString() {
        return value instanceof String ? (String) value : null;
    }

    public String getString(String defaultValue) {
        String s = getString();
        return s == null ? defaultValue : s;
    }

    public String optString() {
        return getString("");
    }

    public boolean getBoolean(boolean defaultValue) {
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int getInt(int defaultValue) {
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public long getLong(long defaultValue) {
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public double getDouble(double defaultValue) {
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    public float getFloat(float defaultValue) {
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    public JsonMap getMap() {
        return value instanceof JsonMap ? (JsonMap) value : null;
    }

    public JsonMap optMap() {
        JsonMap map = getMap();
        return map == null ? new JsonMap(null) : map;
    }

    public JsonList getList() {
        return value instanceof JsonList ? (JsonList) value : null;
    }

    /** the list, or JsonException when this is no list */
    public JsonList requireList() throws JsonException {
        JsonList list = getList();
        if (list == null) {
            throw new JsonException("Expected list: " + this);
        }
        return list;
    }

    public String stringValue() {
        return getString();
    }

    public JsonList optList() {
        JsonList list = getList();
        return list == null ? new JsonList(null) : list;
    }

    @Override
    public JsonValue toJsonValue() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof JsonValue)) {
            return false;
        }
        Object other = ((JsonValue) o).value;
        return value == null ? other == null : value.equals(other);
    }

    @Override
    public int hashCode() {
        return value == null ? 17 : value.hashCode();
    }

    @Override
    public String toString() {
        if (value == null) {
            return "null";
        }
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        return value.toString();
    }
}
