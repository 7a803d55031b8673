// Stand-in for Firebase components: Provider (get gives an instance).
package r6;

public interface b_2 {
    Object get();
}
