/*
 * Stand-in for an AndroidX library class (AndroidX helper under a readable name (CompositeBridge role)).
 * Only the members the calling code uses.
 */
package app.concurrent;

public class FutureCompleter {
}
