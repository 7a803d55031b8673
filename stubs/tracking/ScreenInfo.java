// Stand-in for Play services measurement: a screen (zzir: name, referrer name, id).
package tracking;

public class ScreenInfo {
    public final String name;
    public final String referrerName;
    public final long id;

    public ScreenInfo(String name, String referrerName, long id) {
        this.name = name;
        this.referrerName = referrerName;
        this.id = id;
    }
}
