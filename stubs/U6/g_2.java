// Stand-in for Play services base/auth: Logger (tag given to the constructor).
package U6;

public final class g_2 {
    public final String tag;

    public g_2(String tag) {
        this.tag = tag;
    }
}
