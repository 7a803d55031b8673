// Stand-in for ML Kit barcode (bundled protobuf-lite): the generated builder of RangeParams.
package app.barcode.proto;

public final class RangeParamsBuilder {
    public final RangeParams message;

    public RangeParamsBuilder(RangeParams defaultInstance) {
        this.message = (RangeParams) defaultInstance.m(4, null);
    }
}
