/*
 * Immutable value that pairs an int count with a boolean and is compared and hashed by both
 * fields; DEFAULT is the instance with count zero and the flag false.
 */
package app.sdk;

/** Holds a count and an enabled flag. */
public final class OffsetFlags {

  public static final OffsetFlags DEFAULT = new OffsetFlags(0 , false);

  public final int count;
  public final boolean enabled;

  public OffsetFlags(int count, boolean enabled) {
    this.count = count;
    this.enabled = enabled;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || OffsetFlags.class != obj.getClass()) {
      return false;
    }
    OffsetFlags other = (OffsetFlags) obj;
    return count == other.count && enabled == other.enabled;
  }

  @Override
  public int hashCode() {
    int result = count;
    // Shifting the count left by one and adding the flag gives different hashes for the two flag
    // values; count 3 with true hashes to 7.
    result = (result << 1) + (enabled ? 1 : 0);
    return result;
  }
}
