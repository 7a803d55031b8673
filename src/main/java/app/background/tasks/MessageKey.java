/*
 * A value key of fourteen strings, compared field by field, and usable in hash-based collections
 * because hashCode covers the same fields as equals.
 */
package app.background.tasks;

import java.util.Objects;

public final class MessageKey {
    public String apiKey;
    public String deepLinkURLScheme;
    public String androidClientId;
    public String iosClientId;
    public String iosBundleId;
    public String appGroupId;
    public String appId;
    public String messagingSenderId;
    public String projectId;
    public String authDomain;
    public String databaseURL;
    public String storageBucket;
    public String measurementId;
    public String trackingId;

    @Override
    public final boolean equals(Object obj) {
        // Requires apiKey, appId, messagingSenderId and projectId of this instance to be non-null,
        // since they are compared with equals; the other ten go through Objects.equals, so null
        // matches null there. Example: two keys that differ only by trackingId being null in one
        // and set in the other are unequal. The exact class check means subclass instances never
        // compare equal.
        if (this == obj) {
            return true;
        }
        if (obj == null || MessageKey.class != obj.getClass()) {
            return false;
        }
        MessageKey other = (MessageKey) obj;
        if (this.apiKey.equals(other.apiKey) && this.appId.equals(other.appId) && this.messagingSenderId.equals(other.messagingSenderId) && this.projectId.equals(other.projectId) && Objects.equals(this.authDomain, other.authDomain) && Objects.equals(this.databaseURL, other.databaseURL) && Objects.equals(this.storageBucket, other.storageBucket) && Objects.equals(this.measurementId, other.measurementId) && Objects.equals(this.trackingId, other.trackingId) && Objects.equals(this.deepLinkURLScheme, other.deepLinkURLScheme) && Objects.equals(this.androidClientId, other.androidClientId) && Objects.equals(this.iosClientId, other.iosClientId) && Objects.equals(this.iosBundleId, other.iosBundleId) && Objects.equals(this.appGroupId, other.appGroupId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes all fourteen fields in order, nulls included, so keys that are equal always share
        // a hash.
        return Objects.hash(this.apiKey, this.appId, this.messagingSenderId, this.projectId, this.authDomain, this.databaseURL, this.storageBucket, this.measurementId, this.trackingId, this.deepLinkURLScheme, this.androidClientId, this.iosClientId, this.iosBundleId, this.appGroupId);
    }
}
