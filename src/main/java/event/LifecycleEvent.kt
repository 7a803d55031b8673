/*
 * Lifecycle events of the SDK core. The Flutter plugin hands Created to the core once it has set
 * the core up.
 */
package event

enum class LifecycleEvent {
    Created
}
