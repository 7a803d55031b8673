// Stand-in for Firebase sessions (Dagger): InstanceFactory (a provider of one given instance).
package inject;

public class InstanceHolder {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }
}
