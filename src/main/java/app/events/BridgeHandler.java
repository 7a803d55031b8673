/*
 * Builds analytics events and sends them through a BranchConfig, retries remote config fetches on
 * a Timer with growing delays, and reschedules a flush of stored events every 15 seconds on the
 * main thread. It also binds to an install referrer service and queues requests onto a
 * LifecycleState. All of this shares one object. Its int state and its three Object fields take a
 * different type and meaning in each group of methods, and each method casts them to the type it
 * needs. A method therefore only works on an instance whose fields hold those types.
 */
package app.events;

import ProtocolHub.RunnableTask;

import app.parcel.ReferrerLog;

import campaign.SdkUtils;

import app.sdk.SdkHelper;

import app.remoteconfig.RemoteConfigFetchTask;

import adsapi.AdsService;

import ads.bridge.AdsApiClient;
import ads.bridge.AppStartTask;
import ads.bridge.LogEventCallback;
import ads.bridge.SendEventCallback;

import app.remoteconfig2.SdkManager;
import app.remoteconfig2.FetchRemoteConfigHandler;

import core.Logger3;
import core.AiDealCacheStorage;

import app.branch.BranchConfig;

import app.referrer.ReferrerServiceConnection;

import app.referrer.api.ReferrerService;

import app.signal.SignalFlag;

import app.tasks.AsyncResult;

import app.threading.LabeledThreadFactory;

import kotlin.Pair;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class BridgeHandler {
    public static BridgeHandler instance;
    /**
     * Its meaning depends on the caller: retry reads it as the attempt limit, handleUnsentEvents
     * only sends when it is positive, and startConnection treats 1 as connecting, 2 as connected,
     * 3 as closed and sets 0 on any setup failure.
     */
    public int state;
    /**
     * context is read as Context or BranchConfig; sender as LifecycleState, Timer,
     * AiDealCacheStorage or ReferrerServiceConnection; executor as ExecutorService or
     * ReferrerService. A field holding another type throws ClassCastException at the cast.
     */
    public Object context, sender, executor;

    public BridgeHandler() {
    }

    /**
     * Install-referrer client: keeps the context for startConnection, not yet connected (state 0).
     */
    public BridgeHandler(Context context, int kind) {
        this.context = context;
        this.state = 0;
    }

    /**
     * marketplace_id is null unless the ads service is an AdsApiClient, and JSONObject.put with a
     * null value removes the key, so the event then has no marketplace_id field at all.
     */
    public static JSONObject getBaseEvent(Context context, String eventType) throws JSONException {
        JSONObject baseEvent = new JSONObject().put("event_type", eventType);
        AdsService adsService = SdkManager.Companion.getInstance().getRmnSdk();
        AdsApiClient adsApiClient = adsService instanceof AdsApiClient ? (AdsApiClient) adsService : null;
        JSONObject event = baseEvent.put("marketplace_id", adsApiClient != null ? Integer.valueOf(adsApiClient.marketplaceId) : null).put("session_id", String.valueOf(SdkUtils.getOrCreateUserId(context))).put("device_type", "android");
        Intrinsics.checkNotNullExpressionValue(event, "JSONObject()\n           …\"device_type\", \"android\")");
        return event;
    }

    // Retries after 3^(attempt + 1) seconds until the attempt limit held in state is reached.
    public static final void retry(final BridgeHandler bridgeHandler, final FetchRemoteConfigHandler handler, final FetchRemoteConfigHandler failureHandler, final int attempt, Throwable error) {
        // With state 3, attempts 0, 1 and 2 wait 3000, 9000 and 27000 ms; once attempt reaches
        // state, the error goes to failureHandler instead of being scheduled.
        if (attempt < bridgeHandler.state) {
            ((Timer) bridgeHandler.sender).schedule(new RemoteConfigFetchTask(bridgeHandler, handler, failureHandler, attempt), (long) (Math.pow(3.0d, attempt + 1) * 1000));
        } else {
            failureHandler.invoke(error);
        }
    }

    /**
     * Synchronized so that concurrent first callers create only one instance. It keeps the
     * application context so the singleton does not hold on to a shorter-lived Context, and it
     * runs work on a single-thread scheduled pool.
     */
    public static synchronized BridgeHandler getInstance(Context context) {
        if (instance == null) {
            ScheduledExecutorService scheduledExecutor = Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new LabeledThreadFactory("MessengerIpcClient")));
            BridgeHandler handler = new BridgeHandler();
            handler.sender = new LifecycleState(handler);
            handler.state = 1;
            handler.executor = scheduledExecutor;
            handler.context = context.getApplicationContext();
            instance = handler;
        }
        return instance;
    }

    public void sendEvents(final Context context, final ArrayList events, boolean flush) {
        Logger3.log.debug("start sending events: %d, %b", Integer.valueOf(events.size()), Boolean.valueOf(flush));
        // Each element must be a Pair whose first is a Number and whose second is a JSONObject, or
        // the casts throw. When no BranchConfig is set, every event is skipped without any error.
        for (Pair pair : (ArrayList<Pair>) events) {
            final long longValue = ((Number) pair.getFirst()).longValue();
            JSONObject event = (JSONObject) pair.getSecond();
            BranchConfig branchConfig = (BranchConfig) this.context;
            if (branchConfig != null) {
                branchConfig.sendEvent(context, event, new SendEventCallback(this, context, longValue, flush));
            }
        }
    }

    public void execute(final Runnable runnable) {
        ExecutorService executorService = (ExecutorService) this.executor;
        Intrinsics.checkNotNullExpressionValue(executorService, "executor");
        // The shutdown check and the execute call are made under the executor's own lock, so work
        // sent after shutdown is logged and dropped rather than rejected. Any other failure from
        // execute is logged and not thrown.
        synchronized (executorService) {
            if (!((ExecutorService) this.executor).isShutdown() && !((ExecutorService) this.executor).isTerminated()) {
                try {
                    ((ExecutorService) this.executor).execute(new RunnableTask(runnable, 2));
                } catch (Throwable error) {
                    Logger3.log.error(error, "execute failed");
                }
            } else {
                Logger3.log.debug("execute but already destroyed");
            }
        }
    }

    public void sendImpression(Context context, String adId, String misc) {
        try {
            Intrinsics.checkNotNullParameter(adId, "adId");
            // A null misc is sent as an empty string, while adId must be non-null.
            JSONObject event = getBaseEvent(context, "impression").put("ad_id", adId).put("misc", misc != null ? misc : "");
            Intrinsics.checkNotNullExpressionValue(event, "getBaseEvent(context, \"i… .put(\"misc\", misc ?: \"\")");
            BranchConfig branchConfig = (BranchConfig) this.context;
            if (branchConfig != null) {
                branchConfig.sendEvent(context, event, new LogEventCallback(this, context, event));
            }
        } catch (JSONException e) {
            // The JSONException leaves this method unchecked. The throw keyword only tells the
            // compiler that this path ends.
            throw sneakyThrow(e);
        }
    }

    // Sends stored events, then schedules itself again in 15 seconds whether or not sending failed.
    public void handleUnsentEvents(final Application application) {
        try {
            // Events are only sent while state is positive, yet the 15 second reschedule below
            // still runs.
            if (this.state > 0) {
                sendEvents(application, ((AiDealCacheStorage) this.sender).getUnsentEvents(application), true);
            }
        } catch (Throwable error) {
            try {
                Logger3.log.error(error, "handle unsent events failed");
            } finally {
                // Being in a finally block, the reschedule happens even if logging itself throws,
                // and the return after it keeps the normal-path reschedule from posting a second
                // task.
                SdkHelper.postDelayedOnMainThread(15000L, new AppStartTask(this, application, 0));
            }
            return;
        }
        SdkHelper.postDelayedOnMainThread(15000L, new AppStartTask(this, application, 0));
    }

    public void startConnection(SignalFlag signalFlag) {
        int currentState = this.state;
        // State 2 only short-circuits when both the service and the connection are set. Otherwise
        // setup starts again from scratch.
        if (currentState == 2) {
            boolean connected = false;
            if (((ReferrerService) this.executor) != null && ((ReferrerServiceConnection) this.sender) != null) {
                connected = true;
            }
            if (connected) {
                ReferrerLog.info("Service connection is valid. No need to re-initialize.");
                signalFlag.onSetupResult(0);
                return;
            }
        }
        if (currentState == 1) {
            ReferrerLog.warn("Client is already in the process of connecting to the service.");
            signalFlag.onSetupResult(3);
            return;
        }
        if (currentState == 3) {
            ReferrerLog.warn("Client was already closed and can't be reused. Please create another instance.");
            signalFlag.onSetupResult(3);
            return;
        }
        ReferrerLog.info("Starting install referrer service setup.");
        Intent intent = new Intent("com.sec.android.app.samsungapps.api.InstallReferrerAgent");
        intent.setPackage("com.sec.android.app.samsungapps");
        Context context = (Context) this.context;
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        // Only the first matching service is checked. With no match, the code falls through to
        // state 0 and result 2.
        if (services != null && !services.isEmpty()) {
            ServiceInfo serviceInfo = services.get(0).serviceInfo;
            if (serviceInfo != null) {
                String packageName = serviceInfo.packageName;
                String serviceName = serviceInfo.name;
                boolean compatible = false;
                if ("com.sec.android.app.samsungapps".equals(packageName) && serviceName != null) {
                    PackageManager packageManager = context.getPackageManager();
                    try {
                        // Flag 128 is PackageManager.GET_META_DATA. A missing bundle or a missing
                        // version key, which getInt reads as 0, leaves compatible false, as does
                        // NameNotFoundException.
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.sec.android.app.samsungapps", PackageManager.GET_META_DATA);
                        if (applicationInfo != null) {
                            BaseBundle bundle = applicationInfo.metaData;
                            compatible = bundle != null && bundle.getInt("com.sec.android.app.samsungapps.InstallReferrerAgent.version") >= 1;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }
                if (compatible) {
                    Intent intent2 = new Intent(intent);
                    ReferrerServiceConnection connection = new ReferrerServiceConnection(this, signalFlag);
                    // The connection is stored before binding and stays in sender even if
                    // bindService fails.
                    this.sender = connection;
                    // Flag 1 is Context.BIND_AUTO_CREATE. On success no result is reported here,
                    // and signalFlag stays with the connection.
                    if (context.bindService(intent2, connection, Context.BIND_AUTO_CREATE)) {
                        ReferrerLog.info("Service was bonded successfully.");
                        return;
                    }
                    ReferrerLog.warn("Connection to service is blocked.");
                    this.state = 0;
                    signalFlag.onSetupResult(1);
                    return;
                }
                ReferrerLog.warn("GalaxyStore missing or incompatible.");
                this.state = 0;
                signalFlag.onSetupResult(2);
                return;
            }
        }
        this.state = 0;
        ReferrerLog.info("Install Referrer service unavailable on device.");
        signalFlag.onSetupResult(2);
    }

    // Opens a new connection when the current one no longer accepts requests.
    public synchronized AsyncResult enqueue(SponsoredBridge sponsoredBridge) {
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            Log.d("MessengerIpcClient", "Queueing ".concat(sponsoredBridge.toString()));
        }
        // A false result means the current LifecycleState no longer takes requests, so a fresh one
        // replaces it in sender. The result of that second tryEnqueue is not checked, and the
        // bridge's completion result is returned either way.
        if (!((LifecycleState) this.sender).tryEnqueue(sponsoredBridge)) {
            LifecycleState lifecycleState = new LifecycleState(this);
            this.sender = lifecycleState;
            lifecycleState.tryEnqueue(sponsoredBridge);
        }
        return sponsoredBridge.completion.result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked at runtime, so the original checked exception
        // propagates unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
