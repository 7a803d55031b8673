/*
 * Stand-in for an AndroidX ads-adservices piece (SourceRegistrationRequest).
 * Only the members the calling code uses.
 */
package k2;

public class f_2 {
}
