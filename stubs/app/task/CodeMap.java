// Stand-in for the Flutter embedding's cursor name table (under a readable name): a HashMap built
// with an initial capacity.
package app.task;

import java.util.HashMap;

public class CodeMap extends HashMap<Object, Object> {
    public CodeMap(int initialCapacity) {
        super(initialCapacity);
    }
}
