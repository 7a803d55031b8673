// Stand-in for Firebase sessions / Dagger-style providers: core.CoreComponent.
package core;

public class CoreComponent {
}
