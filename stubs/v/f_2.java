/*
 * Stand-in for a renamed Gson internal (ObjectConstructor).
 * Only the members the calling code uses.
 */
package v;

public interface f_2 {
    Object O();
}
