/*
 * Stand-in for a kotlin-reflect metadata reader piece (ProtoBuf.Type.Builder).
 * Only the members the calling code uses.
 */
package types;

public class TypeBuilder {
    public int bitField;
    public boolean nullable;

    public TypeProto build() {
        return new TypeProto(bitField, nullable);
    }
}
