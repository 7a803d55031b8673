// Stand-in for Play services ads-identifier: AdvertisingIdClient.Info (a the id, b limit ad tracking).
package f4;

public final class a_2 {
    public final String a;
    public final boolean b;

    public a_2(String id, boolean limitAdTracking) {
        this.a = id;
        this.b = limitAdTracking;
    }
}
