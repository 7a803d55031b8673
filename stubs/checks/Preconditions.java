/*
 * Stand-in for an AndroidX core class (Preconditions; readable name).
 */
package checks;

public class Preconditions {
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
