/*
 * Stand-in for a Branch SDK piece (the branch.json keys).
 * Only the members the calling code uses.
 */
package x7;

public enum j {
    useTestInstance
}
