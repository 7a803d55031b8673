// Stand-in for renamed kotlin-stdlib kotlin.jvm.internal.Lambda: it IS a Lambda, so its
// subclasses are real Kotlin function objects.
package D8;

import kotlin.jvm.internal.Lambda;

public abstract class l_2 extends Lambda<Object> {
    public l_2(int arity) {
        super(arity);
    }
}
