// Stand-in for ML Kit barcode (bundled protobuf-lite): the generated builder of DetectionParams.
package app.barcode.proto;

public final class DetectionParamsBuilder {
    public final DetectionParams message;

    public DetectionParamsBuilder(DetectionParams defaultInstance) {
        this.message = (DetectionParams) defaultInstance.m(4, null);
    }
}
