/*
 * Stand-in for a renamed Gson internal (UnsafeAllocator).
 * Only the members the calling code uses.
 */
package w6;

import java.lang.reflect.Constructor;

public abstract class u_2 {
    /** Makes instances through the class's no-argument constructor. */
    public static final u_2 a = new u_2() {
        @Override
        public Object a(Class<?> c) throws Exception {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        }
    };

    public abstract Object a(Class<?> c) throws Exception;
}
