/*
 * Stand-in for an AndroidX CameraX library class (CameraX camera2 internal under a readable name).
 * Only the members the calling code uses.
 */
package async;

/** Attaches a completer to an operation and returns a label describing it. */
public interface Resolver {
    Object attachCompleter(Completer completer) throws Exception;
}
