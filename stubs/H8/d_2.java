// Stand-in for renamed kotlin-stdlib kotlin.random.Random.Default; b() hands on to
// Random.Default.nextInt with a small bound (which call R8 renamed to b is not known).
package H8;

import kotlin.random.Random;

public final class d_2 {
    public static final d_2 a = new d_2();

    public int b() {
        return Random.Default.nextInt(5000);
    }
}
