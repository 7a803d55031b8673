// Stand-in for renamed kotlin-stdlib kotlin.text.Charsets holder (a = UTF_8).
package T9;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class a_2 {
    public static final Charset a = Charsets.UTF_8;

    private a_2() {
    }
}
