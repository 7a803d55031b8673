// Stand-in for the webview_flutter_android pigeon registrar (renamed): its binary messenger (b) and
// its codec (l()).
package I;

import N7.l_2;

public class i_2 {
    public Object b;
    public l_2 codec;

    public l_2 l() {
        return codec;
    }
}
