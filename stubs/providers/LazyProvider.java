// Stand-in for Firebase sessions (Dagger): DoubleCheck (a provider that creates its value once, on first get).
package providers;

import java.util.function.Supplier;

public class LazyProvider {
    private final Supplier<Object> factory;
    private volatile Object value;
    private volatile boolean created;

    public LazyProvider(Supplier<Object> factory) {
        this.factory = factory;
    }

    public Object get() {
        if (!created) {
            synchronized (this) {
                if (!created) {
                    value = factory.get();
                    created = true;
                }
            }
        }
        return value;
    }
}
