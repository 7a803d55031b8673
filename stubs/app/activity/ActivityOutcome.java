/*
 * Stand-in for an AndroidX library class (AndroidX helper under a readable name (CompositeBridge role)).
 * Only the members the calling code uses.
 */
package app.activity;

public class ActivityOutcome {
}
