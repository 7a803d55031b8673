/*
 * Stand-in for an AndroidX concurrent-futures class (ListFuture; readable name): completer is set
 * once when the future is attached.
 */
package app.future;

import app.concurrent.FutureCompleter;

public class CombinedFuture {
    public FutureCompleter completer;
}
