/*
 * Stand-in for a merged library piece (a key store id).
 * Only the members the calling code uses.
 */
package keystore;

public class KeyId {
}
