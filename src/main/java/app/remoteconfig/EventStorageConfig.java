/*
 * Wraps a single int limit as a value object; equality and hash depend on it alone, and
 * Integer.hashCode returns the int itself, so maxCount 500 hashes to 500. RemoteConfig.hashCode
 * relies on this by hashing maxCount directly.
 */
package app.remoteconfig;

import ProtocolHub.HashUtils;

public final class EventStorageConfig {

    public final int maxCount;

    public EventStorageConfig(int maxCount) {
        this.maxCount = maxCount;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventStorageConfig)) {
            return false;
        }
        return this.maxCount == ((EventStorageConfig) other).maxCount;
    }

    public final int hashCode() {
        return Integer.hashCode(this.maxCount);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EventStorage(maxCount=");
        return HashUtils.appendIntValue(sb, this.maxCount, ')');
    }
}
