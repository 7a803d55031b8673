/*
 * Stand-in for a kotlin-reflect class (the string-array collector of the metadata header reader;
 * readable name): collects the strings of the "d1" (mode 0) or "d2" (mode 1) array.
 */
package header;

import java.util.ArrayList;

import app.wrapper.DelegatingWrapper;
import visitors.ArrayArgumentVisitor;

public class StringArrayCollector implements ArrayArgumentVisitor {
    public final DelegatingWrapper owner;
    public final int mode;
    public final ArrayList<String> strings = new ArrayList<>();

    public StringArrayCollector(DelegatingWrapper owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    public void visit(Object value) {
        if (value instanceof String) {
            strings.add((String) value);
        }
    }
}
