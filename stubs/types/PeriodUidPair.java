/*
 * Stand-in for a kotlin-reflect metadata reader piece (ProtoBuf.TypeTable).
 * Only the members the calling code uses.
 */
package types;

import java.util.List;

public class PeriodUidPair {
    public int bitField;
    public int firstNullable;
    public List typeList;

    public PeriodUidPair(List typeList) {
        this.typeList = typeList;
    }
}
