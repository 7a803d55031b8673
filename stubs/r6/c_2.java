// Stand-in for Firebase components: InstanceFactory (a = the held instance).
package r6;

public class c_2 {
    public final Object a;

    public c_2(Object instance) {
        this.a = instance;
    }
}
