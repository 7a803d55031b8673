/*
 * Stand-in for an AndroidX Preference library class (real class; same artifact as above).
 * Only the members the calling code uses.
 */
package androidx.preference;

public class Preference {
}
