/*
 * Stand-in for an AndroidX ads-adservices piece (DeletionRequest).
 * Only the members the calling code uses.
 */
package k2;

public class a_2 {
}
