// Stand-in for a renamed kotlinx.coroutines dispatcher holder (Dispatchers.Default).
package coroutine;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherHolder {
    public static final CoroutineDispatcher instance = Dispatchers.getDefault();

    private DispatcherHolder() {
    }
}
