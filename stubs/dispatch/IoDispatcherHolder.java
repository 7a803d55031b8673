// Stand-in for a renamed kotlinx.coroutines holder of Dispatchers.IO.
package dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatcherHolder {
    public static final CoroutineDispatcher instance = Dispatchers.getIO();

    private IoDispatcherHolder() {
    }
}
