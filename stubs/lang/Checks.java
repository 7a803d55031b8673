// Stand-in for renamed kotlin-stdlib Intrinsics.checkNotNullParameter (name first); hands on to it.
package lang;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static void notNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
