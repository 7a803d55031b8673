/*
 * Stand-in for a merged library piece (a holder of a list of items).
 * Only the members the calling code uses.
 */
package lists;

import java.util.ArrayList;

public class ListHolder {
    public final ArrayList items = new ArrayList<>();
}
