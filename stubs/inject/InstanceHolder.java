// Stand-in for Firebase sessions / Dagger-style providers: inject.InstanceHolder.
package inject;

public class InstanceHolder {
}
