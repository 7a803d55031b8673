/*
 * Stand-in for an AndroidX AppCompat library class (AppCompatDelegate (statics: delegates, stored locales); renamed AppCompat internal (delegate, menu, toolbar, image view)).
 * Only the members the calling code uses.
 */
package i;

public class p_2 {
}
