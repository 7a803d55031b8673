/*
 * Stand-in for an AndroidX AppCompat library class (AppCompatDelegate; renamed AppCompat internal):
 * g holds weak references to the live delegates, c the app locales stored for them, f whether the
 * stored locales were synced to the platform.
 */
package i;

import androidx.collection.ArraySet;

import java.lang.ref.WeakReference;

public abstract class p_2 {
    public static final ArraySet<WeakReference<p_2>> g = new ArraySet<>();
    public static n0.i_2 c;
    public static boolean f;
}
