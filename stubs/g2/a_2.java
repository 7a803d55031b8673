/*
 * Stand-in for an AndroidX Preference interface (Preference.SummaryProvider; renamed), implemented
 * by the tree's SecurePrefs: g gives a preference's summary.
 */
package g2;

import androidx.preference.Preference;

public interface a_2 {
    CharSequence g(Preference preference);
}
