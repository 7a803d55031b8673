// Stand-in for Firebase sessions (Dagger): Provider (get gives an instance).
package inject;

public interface InstanceProvider {
    Object get();
}
