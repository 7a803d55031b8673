/*
 * Stand-in for a library piece (the context results are built in).
 * Only the members the calling code uses.
 */
package sdk;

public class ResultContext {
    private final Object version;

    public ResultContext(Object version) {
        this.version = version;
    }

    public Object getVersion() {
        return version;
    }
}
