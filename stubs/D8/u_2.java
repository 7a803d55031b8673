// Stand-in for renamed kotlin-stdlib kotlin.jvm.internal.Reflection (b = getOrCreateKotlinClass);
// hands out the real KClass. Members of KClass such as sealedSubclasses need kotlin-reflect.
package D8;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class u_2 {
    public static final u_2 a = new u_2();

    public KClass b(Class jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }
}
