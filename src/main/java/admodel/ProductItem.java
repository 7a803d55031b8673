/*
 * A product passed to getProducts/searchProducts: its id and its category path (sent as
 * "a > b").
 */
package admodel;

public final class ProductItem {
    public final String id;
    public final Iterable<String> categories;

    public ProductItem(String id, Iterable<String> categories) {
        this.id = id;
        this.categories = categories;
    }
}
