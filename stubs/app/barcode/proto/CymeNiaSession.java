// Stand-in for ML Kit barcode (bundled protobuf-lite): the generated builder of RangeParams.
package app.barcode.proto;

public final class CymeNiaSession {
    public final RangeParams message;

    public CymeNiaSession(RangeParams defaultInstance) {
        this.message = (RangeParams) defaultInstance.m(4, null);
    }
}
