// Stand-in under a merged name: Play services ClientSettings (c = the required scopes) and the
// registry of open sessions (b its lock, e the sessions in opening order, u a snapshot of them).
package q5;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class o_2 {
    public final Set<Object> c;
    public final Object b = new Object();
    public final LinkedHashSet<Object> e = new LinkedHashSet<>();

    public o_2(Set<Object> scopes) {
        this.c = scopes;
    }

    public ArrayList u() {
        synchronized (b) {
            return new ArrayList<>(e);
        }
    }
}
