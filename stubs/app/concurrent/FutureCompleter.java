/*
 * Stand-in for an AndroidX concurrent-futures class (CallbackToFutureAdapter.Completer; readable
 * name). Type only: the calling code stores it.
 */
package app.concurrent;

public class FutureCompleter {
}
