/*
 * Wraps a JSON notification creative. The constructor logs the object, then copies each display,
 * media and behaviour setting into public fields, with a fallback for any missing key, and keeps a
 * string snapshot. Equality, hashing and the string form all go through the wrapped JSONObject,
 * not through the copied fields.
 */
package campaign;

import core.Logger3;
import org.json.JSONArray;
import org.json.JSONObject;

public final class StandardCreative {

    /**
     * Held by reference. Later edits to it change equals and hashCode, but none of the fields read
     * at construction.
     */
    public final JSONObject jsonObject;
    public final boolean poll;
    public final boolean q10Enabled;
    public final boolean resizeImage;
    public final boolean showTextOnly;
    public final boolean compatibleNetworkType;
    public final long notificationId;
    public final JSONObject qgPayload;
    public final String jsonString;

    public final String accentColor;
    /**
     * The only non-final field, so callers may reassign the channel after parsing. An empty string
     * means the payload gave no channel.
     */
    public String channelId;
    public final String title;
    public final String message;
    public final String imageUrl;
    public final String bigImageUrl;
    public final String deepLink;
    public final String bgColor;
    public final String textColor;
    public final String subText;
    public final boolean headsUp;
    public final String soundUrl;

    public final JSONArray actions;

    /**
     * A null argument throws NullPointerException at the first optJSONArray call, before anything
     * is logged.
     */
    public StandardCreative(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
        // Null when "actions" is absent or not an array, so callers must check before iterating;
        // qgPayload behaves the same way.
        this.actions = jsonObject.optJSONArray("actions");

        Logger3.INSTANCE.log("jsonObject: %s", jsonObject);

        this.channelId = jsonObject.optString("channelId", "");
        this.accentColor = jsonObject.optString("accentColor", "");
        // Read but not kept.
        jsonObject.optBoolean("pileUp", false);
        // A missing or JSON-null title yields "Empty title" rather than an empty string, unlike
        // most text fields here.
        this.title = jsonObject.optString("title", "Empty title");
        this.message = jsonObject.optString("message", "Empty message");
        this.subText = jsonObject.optString("subText", "");
        this.headsUp = jsonObject.optBoolean("headsUp", false);
        this.bgColor = jsonObject.optString("bgColor", "");
        this.textColor = jsonObject.optString("textColor", "");
        // Read but not kept.
        jsonObject.optString("bgColor2", "");
        jsonObject.optString("bgGif", "");
        this.imageUrl = jsonObject.optString("imageUrl", "");
        this.q10Enabled = jsonObject.optBoolean("q10CF", false);
        // Defaults to true, so a payload without the key still resizes; compatibleNetworkType also
        // defaults to true.
        this.resizeImage = jsonObject.optBoolean("resize_image", true);
        this.showTextOnly = jsonObject.optBoolean("showTextOnly", false);
        // -1 marks an absent or unparseable id.
        this.notificationId = jsonObject.optLong("notificationId", -1L);
        this.deepLink = jsonObject.optString("deepLink", "");
        this.poll = jsonObject.optBoolean("poll", false);
        this.bigImageUrl = jsonObject.optString("bigImageUrl", "");
        this.compatibleNetworkType = jsonObject.optBoolean("isCompatibleNetworkType", true);
        this.soundUrl = jsonObject.optString("soundUrl", "");
        this.qgPayload = jsonObject.optJSONObject("qgPayload");
        // Taken last, after every read, so it does not follow later changes to jsonObject.
        this.jsonString = jsonObject.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StandardCreative)) {
            return false;
        }
        StandardCreative standardCreative = (StandardCreative) obj;
        return this.jsonObject.equals(standardCreative.jsonObject);
    }

    @Override
    public final int hashCode() {
        return this.jsonObject.hashCode();
    }

    @Override
    public final String toString() {
        return "StandardCreative(jsonObject=" + this.jsonObject + ')';
    }
}
