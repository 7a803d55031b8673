// Stand-in for Firebase components: the ComponentFactory wrapper that traces a named component's
// creation (a trace section named after the component around its factory).
package k6;

import android.os.Trace;
import D5.c_2;

public class v_2 implements c_2.Factory {
    private final int kind;
    private final c_2<?> component;
    private final String name;

    public v_2(int kind, c_2<?> component, String name) {
        this.kind = kind;
        this.component = component;
        this.name = name;
    }

    @Override
    public Object create(Object container) {
        Trace.beginSection(name);
        try {
            return component.f.create(container);
        } finally {
            Trace.endSection();
        }
    }
}
