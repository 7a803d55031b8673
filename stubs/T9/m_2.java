// Stand-in for renamed kotlin-stdlib kotlin.text.StringsKt: c = contains(ignoreCase), k = isBlank,
// q = replace, s = startsWith, x = trim; hands on to it.
package T9;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {
    }

    public static boolean c(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean k(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String q(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean s(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static CharSequence x(String text) {
        return StringsKt.trim((CharSequence) text);
    }
}
