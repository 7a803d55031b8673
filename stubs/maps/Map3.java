/*
 * Stand-in for a merged library piece (a map of entries).
 * Only the members the calling code uses.
 */
package maps;

import java.util.HashMap;

public class Map3<K, V> extends HashMap<K, V> {
}
