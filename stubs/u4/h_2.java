// Stand-in for Play services base: the API's client, connected to its service interface (u4.e_2).
package u4;

import android.os.IInterface;

public class h_2 extends p4.e_2 {
    private final e_2 service;

    public h_2(e_2 service) {
        this.service = service;
    }

    @Override
    public IInterface t() {
        return service;
    }
}
