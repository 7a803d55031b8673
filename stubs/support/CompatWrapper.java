/*
 * Stand-in for an AndroidX core piece (a compat wrapper around a platform object, e.g. ContentInfo or a camera Handler).
 * Only the members the calling code uses.
 */
package support;

public final class CompatWrapper {
    public final Object wrapped;
    public final int kind;

    public CompatWrapper(Object wrapped) {
        this(wrapped, 0);
    }

    public CompatWrapper(Object wrapped, int kind) {
        this.wrapped = wrapped;
        this.kind = kind;
    }
}
