// Stand-in for the Flutter embedding's TextInputPlugin input target (renamed): its type and id.
package targets;

public class InputTarget {
    public final Object type;
    public final int id;

    public InputTarget(Object type, int id) {
        this.type = type;
        this.id = id;
    }
}
