/*
 * Stand-in for a library value box (readable name; library unclear): prints its value.
 */
package app.value;

public class BoxedValue {
    public final Object value;

    public BoxedValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
