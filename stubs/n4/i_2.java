// Stand-in for Play services base/auth: GoogleApiClient (a = every client created in this process).
package n4;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class i_2 {
    public static final Set<i_2> a = Collections.newSetFromMap(new WeakHashMap<>());
}
