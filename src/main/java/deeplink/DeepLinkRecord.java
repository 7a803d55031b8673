/*
 * Holds one captured deep link visit as a value: the visit time, the tracking parameters taken
 * from its query, the full link text and the attribution window in effect when it was recorded.
 * Equality and hashing cover all four fields, so two records with the same content match as
 * duplicates.
 */
package deeplink;

import ProtocolHub.HashUtils;

import java.util.LinkedHashMap;

/**
 * A deep link visit with its tracking parameters and attribution window.
 */
public final class DeepLinkRecord {
    public final long timestamp;
    /**
     * Keys and values are parameter names and their values, in insertion order; the constructor
     * keeps the map it is given.
     */
    public final LinkedHashMap parameters;
    public final String url;
    public final long attributionWindow;

    public DeepLinkRecord(long timestamp, LinkedHashMap parameters, String url, long attributionWindow) {
        this.timestamp = timestamp;
        this.parameters = parameters;
        this.url = url;
        this.attributionWindow = attributionWindow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeepLinkRecord) {
                DeepLinkRecord deepLinkRecord = (DeepLinkRecord) obj;
                if (this.timestamp == deepLinkRecord.timestamp && this.parameters.equals(deepLinkRecord.parameters) && this.url.equals(deepLinkRecord.url) && this.attributionWindow == deepLinkRecord.attributionWindow) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes all four fields, so records that are equal under equals get the same hash.
        return Long.hashCode(this.attributionWindow) + HashUtils.combine((this.parameters.hashCode() + (Long.hashCode(this.timestamp) * 31)) * 31, this.url, 31);
    }

    @Override
    public final String toString() {
        return "DeepLinkRecord(timestamp=" + this.timestamp + ", parameters=" + this.parameters + ", url=" + this.url + ", attributionWindow=" + this.attributionWindow + ')';
    }
}
