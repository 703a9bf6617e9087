/*
 * Value object pairing a name with a property map. Equality requires both the name and the map to
 * be equal, and hashCode combines them so equal descriptors hash alike. toString shows only the
 * map's values, not its keys. Neither field may be null, because equals and hashCode call methods
 * on both.
 */
package data.descriptor;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    // factory method for FieldDescriptor
    public static FieldDescriptor of(String name) {
        // The empty map equals any other empty map, so of("a") equals new FieldDescriptor("a", new
        // HashMap()) and has the same hash.
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public final boolean equals(Object obj) {
        boolean m;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        if (this.name.equals(fieldDescriptor.name)) {
            Map map = this.properties;
            Map map2 = fieldDescriptor.properties;
            m = map.equals(map2);
        } else {
            m = false;
        }
        return m;
    }

    public final int hashCode() {
        // Example: name "a" hashes to 97 and an empty map to 0, giving 97 * 31 + 0 = 3007.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        Collection values;
        StringBuilder sb = new StringBuilder("FieldDescriptor{name=");
        sb.append(this.name);
        sb.append(", properties=");
        values = this.properties.values();
        sb.append(values);
        sb.append("}");
        return sb.toString();
    }
}
