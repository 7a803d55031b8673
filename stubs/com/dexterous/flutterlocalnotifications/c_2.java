// Stand-in for a holder R8 merged into the flutter_local_notifications package (renamed): a value
// (b) and its kind (a).
package com.dexterous.flutterlocalnotifications;

public class c_2 {
    public final Object b;
    public final int a;

    public c_2(Object b, int a) {
        this.b = b;
        this.a = a;
    }
}
