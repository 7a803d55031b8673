// Stand-in for Firebase sessions / Dagger-style providers: modules.FeatureModule.
package modules;

public class FeatureModule {
}
