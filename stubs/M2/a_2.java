// Stand-in for the Flutter embedding's PlatformChannel (renamed): its method channel (b).
package M2;

public class a_2 {
    public Object b;
}
