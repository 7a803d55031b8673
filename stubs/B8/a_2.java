/*
 * Stand-in for a kotlin-reflect class (KotlinReflectionInternalError; renamed): an internal
 * reflection failure with its message; kind is the merged-constructor selector the callers pass.
 */
package B8;

public class a_2 extends Error {
    public final int kind;

    public a_2(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
