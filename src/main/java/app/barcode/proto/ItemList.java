/*
 * Keeps an ordered list of RangeParams items that starts as the shared D0_2.d list. It offers
 * newBuilder and a static addItem that appends to a given instance.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.D0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.E0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.K_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0_2;

public final class ItemList extends g0_2 implements x0_2 {
    private static final ItemList defaultInstance;
    private m0_2 items_ = D0_2.d;

    static {
        ItemList instance = new ItemList();
        defaultInstance = instance;
        g0_2.h(ItemList.class, instance);
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder) defaultInstance.d();
    }

    public static void addItem(ItemList list, RangeParams range) {
        m0_2 items = list.items_;
        // When the list's a flag is false, items_ is first replaced by what g returns for a larger
        // capacity. The capacity is 10 for an empty list and otherwise double the size, so 10
        // items ask for 20.
        if (!((K_2) items).a) {
            int size = items.size();
            list.items_ = items.g(size == 0 ? 10 : size + size);
        }
        // The add goes through list.items_, not the local variable, so the item lands in the
        // replacement list whenever one was made.
        list.items_.add(range);
    }

    @Override
    public final Object m(int i, g0_2 g0_2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new E0_2(defaultInstance, "", new Object[]{"", RangeParams.class});
            case 3:
                return new ItemList();
            case 4:
                return new ItemListBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
    }
}
