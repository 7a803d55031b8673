/*
 * Process-wide flag passed to UrlBuilder.build for the user-details request; off unless set.
 */
package app.bridge2;

public final class BridgeFlags {
    public static boolean enabled = false;

    private BridgeFlags() {
    }
}
