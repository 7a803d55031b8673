/*
 * Where a banner ad leads when clicked: the redirect type and its URL.
 */
package app.banner;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRedirect {
    public final String type;
    public final String url;

    public AdRedirect(String type, String url) {
        this.type = type;
        this.url = url;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("type", type).put("url", url);
    }
}
