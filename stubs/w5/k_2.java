/*
 * Stand-in for a renamed AndroidX Preference internal (Preference.SummaryProvider).
 * Only the members the calling code uses.
 */
package w5;

import androidx.preference.Preference;

public interface k_2 {
    CharSequence g(Preference preference);
}
