// Stand-in for the webview_flutter_android pigeon callback (merged lambda, renamed): receives the
// reply of a pigeon message sent to Dart and keeps it.
package generator;

public final class PigeonArgsBuilder {
    public final int kind;
    public Object result;

    public PigeonArgsBuilder(int kind) {
        this.kind = kind;
    }
}
