/*
 * A named message record with a key, an optional enabled flag and a data map, compared by value
 * across all four fields.
 */
package app.background.tasks;

import java.util.Map;
import java.util.Objects;

public final class MessageRecord {
    public Boolean enabled;
    public Map data;
    public MessageKey key;
    public String name;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MessageRecord.class != obj.getClass()) {
            return false;
        }
        MessageRecord other = (MessageRecord) obj;
        // name, key and data of this instance must be non-null, because equals is called on them
        // directly; enabled may be null and matches only null.
        if (this.name.equals(other.name)) {
            MessageKey ownKey = this.key;
            MessageKey otherKey = other.key;
            if (ownKey.equals(otherKey) && Objects.equals(this.enabled, other.enabled) && this.data.equals(other.data)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.name, this.key, this.enabled, this.data);
    }
}
