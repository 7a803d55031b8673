// Stand-in for Firebase sessions / Dagger-style providers: inject.InstanceProvider.
package inject;

public class InstanceProvider {
}
