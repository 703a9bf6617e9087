/*
 * Contract turning a JSONObject, with a CheckInTransformerHolder, into a CacheEntry; a parse
 * failure surfaces as JSONException.
 */
package app.data.cache;

import callbacks.CheckInTransformerHolder;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonModelFactory {
    CacheEntry parse(CheckInTransformerHolder checkInTransformerHolder, JSONObject jSONObject) throws JSONException;
}
