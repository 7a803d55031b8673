/*
 * Stand-in for an AndroidX Fragment library class (FragmentManager; renamed Fragment internal): E
 * is the queue of launches waiting for a result, c the store that finds fragments by key. t is
 * dispatchPrepareOptionsMenu; the fragments here add no menu items, so it only records that the
 * menu was prepared.
 */
package androidx.fragment.app;

import java.util.ArrayDeque;

import app.pigeon.PigeonChannel;

public class P_2 {
    public final ArrayDeque<L_2> E = new ArrayDeque<>();
    public final PigeonChannel c;
    public boolean menuPrepared;

    public P_2(PigeonChannel c) {
        this.c = c;
    }

    public void t() {
        menuPrepared = true;
    }
}
