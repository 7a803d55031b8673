// Stand-in for Firebase components: Component (a name, provided interfaces, dependencies,
// instantiation, type, the factory that creates the instance, published events).
package D5;

import java.util.Set;

public class c_2<T> {
    /** ComponentFactory: creates the component's instance from the container. */
    public interface Factory {
        Object create(Object container);
    }

    public final String a;
    public final Set b;
    public final Set c;
    public final int d;
    public final int e;
    public final Factory f;
    public final Set g;

    public c_2(String name, Set providedInterfaces, Set dependencies, int instantiation, int type, Factory factory, Set publishedEvents) {
        this.a = name;
        this.b = providedInterfaces;
        this.c = dependencies;
        this.d = instantiation;
        this.e = type;
        this.f = factory;
        this.g = publishedEvents;
    }
}
