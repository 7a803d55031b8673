// Stand-in for Play services measurement: the measurement client (a queues an action on its own
// worker thread; the actions keep the user id and user properties here). The measurement service
// is not rebuilt: nothing is uploaded.
package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class o0_2 {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    final Map<String, Object> userProperties = new ConcurrentHashMap<>();
    volatile String userId;

    public void a(Runnable action) {
        worker.execute(action);
    }
}
