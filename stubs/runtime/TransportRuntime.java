// Stand-in for Google datatransport: runtime.TransportRuntime.
package runtime;

public class TransportRuntime {
}
