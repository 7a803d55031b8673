/*
 * Stand-in for a renamed Gson internal (ObjectConstructor).
 * Only the members the calling code uses.
 */
package w6;

public interface m_2 {
    Object O();
}
