/*
 * Parses a server answer given as text into JSON; null when it is not a JSON object.
 */
package parsing;

import org.json.JSONObject;

public final class ResponseParser {
    private ResponseParser() {
    }

    public static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (Throwable t) {
            return null;
        }
    }
}
