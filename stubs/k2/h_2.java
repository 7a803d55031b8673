/*
 * Stand-in for an AndroidX ads-adservices piece (WebTriggerRegistrationRequest).
 * Only the members the calling code uses.
 */
package k2;

public class h_2 {
}
