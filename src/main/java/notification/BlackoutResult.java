/*
 * Result of a push's blackout-window or expiry check (SdkUtils.getBlackoutStatus/checkExpiration).
 */
package notification;

public enum BlackoutResult {
    UNSPECIFIED,
    BLOCK,
    ALLOW,
    INVALID;

    /** Reported in the receipt: true only when the check blocks the push. */
    public boolean toBoolean() {
        return this == BLOCK;
    }
}
