/*
 * Stand-in for an AndroidX concurrent-futures interface (CallbackToFutureAdapter.Resolver; readable
 * name), implemented by the tree's CompositeBridge: attachCompleter under the name setFuture.
 */
package app.concurrent;

public interface FutureResolver {
    Object setFuture(FutureCompleter completer);
}
