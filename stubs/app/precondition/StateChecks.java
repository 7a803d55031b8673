// Stand-in for renamed kotlin-stdlib check(value) { message } (Preconditions.checkState).
package app.precondition;

public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(String message, boolean value) {
        if (!value) {
            throw new IllegalStateException(message.toString());
        }
    }
}
