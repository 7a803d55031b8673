/*
 * Stand-in for a renamed AndroidX AppCompat internal (menu provider).
 * Only the members the calling code uses.
 */
package n;

public class m_2 {
}
