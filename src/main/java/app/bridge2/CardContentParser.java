/*
 * Reads the content block of a card (text, image, ...). The content is only handed on to the
 * layout page as part of the creative JSON, so the block is kept as it came.
 */
package app.bridge2;

import org.json.JSONObject;

public abstract class CardContentParser {
    public static Object parse(JSONObject json) {
        return json;
    }
}
