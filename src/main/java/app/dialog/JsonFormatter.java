/*
 * Pretty-prints a JSON object or array with four-space indentation. Text that starts with neither,
 * or that fails to parse, is returned unchanged.
 */
package app.dialog;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonFormatter {

    public static String formatJson(String json) {
        try {
            // A null argument throws here and is caught below, so the method returns null.
            if (json.startsWith("{")) {
                return new JSONObject(json).toString(4);
            }
            if (json.startsWith("[")) {
                return new JSONArray(json).toString(4);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json;
    }
}
