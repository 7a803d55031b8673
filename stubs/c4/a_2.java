/*
 * Stand-in for a library interface (renamed; exact library unclear), implemented by the tree's
 * SecurePrefs: O() makes a new map.
 */
package c4;

public interface a_2 {
    Object O();
}
