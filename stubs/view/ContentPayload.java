/*
 * Stand-in for an AndroidX core piece (ContentInfoCompat).
 * Only the members the calling code uses.
 */
package view;

import support.CompatWrapper;

public final class ContentPayload {
    public final CompatWrapper compat;

    public ContentPayload(CompatWrapper compat) {
        this.compat = compat;
    }
}
