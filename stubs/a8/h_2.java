// Stand-in for the webview_flutter_android JavaScriptChannel pigeon API (renamed): holds the
// registrar (a).
package a8;

public class h_2 {
    public I.i_2 a;
}
