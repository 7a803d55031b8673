// Stand-in for a renamed kotlinx.coroutines piece: the holder of Dispatchers.Main
// (MainDispatcherLoader). Hands on to the real kotlinx-coroutines(-android).
package aa;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class o_2 {
    public static final CoroutineDispatcher a = Dispatchers.getMain();

    private o_2() {
    }
}
