/*
 * Stand-in for a Media3/ExoPlayer library piece (ParserException.checkContainerInput).
 * Only the members the calling code uses.
 */
package util;

public final class ParserChecks {
    private ParserChecks() {
    }

    public static void checkFormat(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
