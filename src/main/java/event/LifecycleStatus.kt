/*
 * The SDK core's lifecycle state: the last lifecycle event handed to the core, null before any.
 */
package event

class LifecycleStatus {
    @Volatile
    var state: LifecycleEvent? = null
}
