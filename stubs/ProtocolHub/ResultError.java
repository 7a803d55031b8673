/*
 * Stand-in for a library piece (an error result).
 * Only the members the calling code uses.
 */
package ProtocolHub;

public class ResultError {
}
