/*
 * Stand-in for a merged library piece (a key store entry).
 * Only the members the calling code uses.
 */
package keystore;

public class KeyEntry {
}
