// Stand-in for renamed kotlin-stdlib kotlin.text.StringsKt.trimIndent; hands on to it.
package T9;

import kotlin.text.StringsKt;

public final class f_2 {
    private f_2() {
    }

    public static String b(String text) {
        return StringsKt.trimIndent(text);
    }
}
