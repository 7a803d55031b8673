/*
 * Stand-in for a renamed kotlin-reflect internal (KTypeImpl: type, constructor, classifier descriptor).
 * Only the members the calling code uses.
 */
package N8;

public class p0_2 {
    public final Type a;

    public p0_2(Type type) {
        this.a = type;
    }

    /** The Kotlin type. */
    public static final class Type {
        private final Constructor constructor;

        public Type(Constructor constructor) {
            this.constructor = constructor;
        }

        public Constructor c0() {
            return constructor;
        }
    }

    /** The type constructor. */
    public static final class Constructor {
        private final Object descriptor;

        public Constructor(Object descriptor) {
            this.descriptor = descriptor;
        }

        /** The classifier descriptor. */
        public Object o() {
            return descriptor;
        }
    }
}
