/*
 * Whether the app is visible: the lifecycle tracker holds one of these and hands old and new value
 * to its listeners on every change.
 */
package core;

public enum LifecycleState {
    FOREGROUND,
    BACKGROUND
}
