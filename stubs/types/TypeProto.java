/*
 * Stand-in for a kotlin-reflect metadata reader piece (ProtoBuf.Type).
 * Only the members the calling code uses.
 */
package types;

public class TypeProto {
    public final int bitField;
    public final boolean nullable;

    public TypeProto(int bitField, boolean nullable) {
        this.bitField = bitField;
        this.nullable = nullable;
    }

    public static TypeBuilder newBuilder(TypeProto prototype) {
        TypeBuilder builder = new TypeBuilder();
        builder.bitField = prototype.bitField;
        builder.nullable = prototype.nullable;
        return builder;
    }

    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        return "Type(nullable=" + nullable + ")";
    }
}
