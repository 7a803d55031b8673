/*
 * Stand-in for an AndroidX DataStore library class (DataStore helper).
 * Only the members the calling code uses.
 */
package app.storage;

public class SuspendBlock {
}
