/*
 * Stand-in for a store install-referrer client class (its ServiceConnection; readable name): on
 * connect it stores the service in the client (executor), marks it connected (state 2) and reports
 * 0 to the listener; on disconnect it drops the service and marks the client disconnected (0).
 */
package app.referrer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.events.BridgeHandler;
import app.parcel.ReferrerLog;
import app.referrer.api.ReferrerService;
import app.signal.SignalFlag;

public class ReferrerServiceConnection implements ServiceConnection {
    public final BridgeHandler client;
    public final SignalFlag listener;

    public ReferrerServiceConnection(BridgeHandler client, SignalFlag listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ReferrerLog.info("Install Referrer service connected.");
        client.executor = new ReferrerService(service);
        client.state = 2;
        listener.onSetupResult(0);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ReferrerLog.warn("Install Referrer service disconnected.");
        client.executor = null;
        client.state = 0;
    }
}
