// Stand-in for renamed kotlin-stdlib kotlin.Unit holder: a is the real Unit.INSTANCE.
package p8;

import kotlin.Unit;

public final class n_2 {
    public static final Unit a = Unit.INSTANCE;

    private n_2() {
    }
}
