// Stand-in for Play services base/auth: ClientSettings (c = the required scopes).
package q5;

import java.util.Set;

public final class o_2 {
    public final Set<Object> c;

    public o_2(Set<Object> scopes) {
        this.c = scopes;
    }
}
