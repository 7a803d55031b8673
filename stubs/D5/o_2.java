// Stand-in for a renamed kotlin-stdlib kotlin.NoWhenBranchMatchedException (R8 gave it an int
// constructor argument that selects nothing).
package D5;

import kotlin.NoWhenBranchMatchedException;

public final class o_2 extends NoWhenBranchMatchedException {
    public o_2(int kind) {
        super();
    }
}
