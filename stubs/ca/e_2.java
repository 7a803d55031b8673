// Stand-in for a renamed kotlinx.coroutines piece: the holder of Dispatchers.IO.
package ca;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class e_2 {
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private e_2() {
    }
}
