// Stand-in for Airship's JsonSerializable.
package com.urbanairship.json;

public interface JsonSerializable {
    JsonValue toJsonValue();
}
