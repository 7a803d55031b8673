/*
 * Stand-in for a renamed kotlin-reflect internal (the array visitor of the class-header reader).
 * Only the members the calling code uses.
 */
package l9;

import k9.o_2;

public final class d_2 implements o_2 {
    public final Object owner;
    public final int kind;

    public d_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
