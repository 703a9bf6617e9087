// Airship stand-in: json.JsonValue is Airship's JsonValue.
package json

typealias JsonValue = com.urbanairship.json.JsonValue
