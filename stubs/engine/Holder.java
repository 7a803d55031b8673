// Stand-in for the Flutter embedding's FlutterLoader holder (renamed): its owner.
package engine;

public class Holder {
    public Object owner;
}
