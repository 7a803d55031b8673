// Stand-in for Firebase sessions (Dagger): a module built over the core component.
package modules;

import core.CoreComponent;

public class FeatureModule {
    public final CoreComponent component;

    public FeatureModule(CoreComponent component) {
        this.component = component;
    }
}
