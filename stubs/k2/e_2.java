/*
 * Stand-in for an AndroidX ads-adservices piece (MeasurementManager).
 * Only the members the calling code uses.
 */
package k2;

public abstract class e_2 {
}
