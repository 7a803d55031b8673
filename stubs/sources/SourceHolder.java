/*
 * Stand-in for a merged library piece (a holder that processes source items).
 * Only the members the calling code uses.
 */
package sources;

import items.SourceItem;

import java.util.ArrayList;

public class SourceHolder {
    public final ArrayList<SourceItem> processed = new ArrayList<>();

    public void process(SourceItem item) {
        processed.add(item);
    }
}
