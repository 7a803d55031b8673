// Stand-in for webview_flutter_android's JavaScriptChannel (renamed): holds its pigeon API (b).
package a8;

public class w_2 {
    public h_2 b;
}
