/*
 * Stand-in for an AndroidX ads-adservices piece (WebSourceRegistrationRequest).
 * Only the members the calling code uses.
 */
package k2;

public class g_2 {
}
