/*
 * A value key of fourteen strings, compared field by field, and usable in hash-based collections
 * because hashCode covers the same fields as equals.
 */
package app.background.tasks;

import java.util.Objects;

public final class MessageKey {
    public String value1;
    public String value10;
    public String value11;
    public String value12;
    public String value13;
    public String value14;
    public String value2;
    public String value3;
    public String value4;
    public String value5;
    public String value6;
    public String value7;
    public String value8;
    public String value9;

    @Override
    public final boolean equals(Object obj) {
        // Requires value1 to value4 of this instance to be non-null, since they are compared with
        // equals; value5 to value14 go through Objects.equals, so null matches null there.
        // Example: two keys that differ only by value9 being null in one and set in the other are
        // unequal. The exact class check means subclass instances never compare equal.
        if (this == obj) {
            return true;
        }
        if (obj == null || MessageKey.class != obj.getClass()) {
            return false;
        }
        MessageKey other = (MessageKey) obj;
        if (this.value1.equals(other.value1) && this.value2.equals(other.value2) && this.value3.equals(other.value3) && this.value4.equals(other.value4) && Objects.equals(this.value5, other.value5) && Objects.equals(this.value6, other.value6) && Objects.equals(this.value7, other.value7) && Objects.equals(this.value8, other.value8) && Objects.equals(this.value9, other.value9) && Objects.equals(this.value10, other.value10) && Objects.equals(this.value11, other.value11) && Objects.equals(this.value12, other.value12) && Objects.equals(this.value13, other.value13) && Objects.equals(this.value14, other.value14)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes all fourteen fields in order, nulls included, so keys that are equal always share
        // a hash.
        return Objects.hash(this.value1, this.value2, this.value3, this.value4, this.value5, this.value6, this.value7, this.value8, this.value9, this.value10, this.value11, this.value12, this.value13, this.value14);
    }
}
