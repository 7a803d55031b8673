/*
 * Orders deep-link records newest first (last touch first).
 */
package comparators;

import java.util.Comparator;

import deeplink.DeepLinkRecord;

/**
 * Compares the second record's timestamp with the first's, so larger timestamps sort first:
 * timestamps 5 and 9 order as 9, 5.
 */
public final class RecordComparator implements Comparator<DeepLinkRecord> {
    public final int kind;

    public RecordComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(DeepLinkRecord first, DeepLinkRecord second) {
        return Long.compare(second.timestamp, first.timestamp);
    }
}
