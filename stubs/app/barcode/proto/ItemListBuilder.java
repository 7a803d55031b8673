// Stand-in for ML Kit barcode (bundled protobuf-lite): the generated builder of ItemList.
package app.barcode.proto;

public final class ItemListBuilder {
    public final ItemList message;

    public ItemListBuilder(ItemList defaultInstance) {
        this.message = (ItemList) defaultInstance.m(4, null);
    }
}
