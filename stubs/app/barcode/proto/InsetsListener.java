// Stand-in for ML Kit barcode (bundled protobuf-lite): the generated builder of ItemList.
package app.barcode.proto;

public final class InsetsListener {
    public final ItemList message;

    public InsetsListener(ItemList defaultInstance) {
        this.message = (ItemList) defaultInstance.m(4, null);
    }
}
