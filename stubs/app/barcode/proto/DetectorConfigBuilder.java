// Stand-in for ML Kit barcode (bundled protobuf-lite): the generated builder of DetectorConfig.
package app.barcode.proto;

public final class DetectorConfigBuilder {
    public final DetectorConfig message;

    public DetectorConfigBuilder(DetectorConfig defaultInstance) {
        this.message = (DetectorConfig) defaultInstance.m(4, null);
    }
}
