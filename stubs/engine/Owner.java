// Stand-in for the Flutter embedding's FlutterLoader (renamed): its FlutterJNI.
package engine;

public class Owner {
    public Object flutterJni;
}
