/*
 * Stand-in for a library piece (a result record).
 * Only the members the calling code uses.
 */
package plugin;

public class ResultData {
}
