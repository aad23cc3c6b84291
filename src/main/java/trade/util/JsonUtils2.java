package trade.util;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * JSON helpers of the H5 trade container.
 */
public final class JsonUtils2 {

    private JsonUtils2() {
    }

    /** The comma-separated JSON arguments of a bridge call as one array; null when they do not parse. */
    public static JSONArray parseArray(String text) {
        if (text == null) {
            return null;
        }
        try {
            // The brackets make "a,b,c" parse as three elements. Empty text gives an empty array.
            return new JSONArray("[" + text + "]");
        } catch (JSONException e) {
            return null;
        }
    }
}
