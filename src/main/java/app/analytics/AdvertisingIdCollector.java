/*
 * Suspendable task that looks up advertising info for an EventBatcher's context and stores the
 * resulting id in the batcher's advertisingId. The id is kept only when four conditions hold: info
 * was obtained, its limit-ad-tracking flag is false, push status is enabled, and the saved
 * data_collector config asks to append it. Every other case stores null.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import app.bridge2.DataCollectorConfigParser;
import app.remoteconfig.DataCollectorConfig;

import campaign.SettingsProvider;
import campaign.SdkUtils;

import core.Logger3;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdvertisingIdCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventBatcher owner;

    public AdvertisingIdCollector(EventBatcher batcher, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = batcher;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each invocation runs on a fresh copy built by create with the given continuation.
        return ((AdvertisingIdCollector) create((CoroutineScope) scope,
                (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        return new AdvertisingIdCollector(this.owner, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AdvertisingIdClient.Info info = null;
        try {
            info = AdvertisingIdClient.getAdvertisingIdInfo(this.owner.context);
        } catch (Throwable t) {
            // A lookup failure is only logged; info stays null, so the id is cleared below.
            Logger3.instance.warn(t, "get advertising info failed");
        }
        EventBatcher batcher = this.owner;
        // Uses the batcher's monitor, the same one its synchronized updateBatchInterval holds, so
        // this write never interleaves with that method.
        synchronized (batcher) {
            if (info == null) {
                batcher.advertisingId = null;
            } else if (info.isLimitAdTrackingEnabled()) {
                batcher.advertisingId = null;
            } else {
                SettingsProvider coordinator = SettingsProvider.getInstance(batcher.context);
                if (coordinator.getPushStatus().enabled) {
                    Context ctx = batcher.context;
                    Intrinsics.checkNotNullParameter(ctx, "context");
                    String value = SdkUtils.getStringPreferenceOrDefault(ctx, "data_collector",
                            null);
                    // Without a saved config, the default DataCollectorConfig decides.
                    DataCollectorConfig config = value != null ?
                            DataCollectorConfigParser.parse(value) : new DataCollectorConfig();
                    if (config.appendAdvertisingId) {
                        // An id made entirely of zeros is stored as null.
                        if (Intrinsics.areEqual(info.getId(), "00000000-0000-0000-0000-000000000000")) {
                            batcher.advertisingId = null;
                        } else {
                            batcher.advertisingId = info.getId();
                        }
                    } else {
                        batcher.advertisingId = null;
                    }
                } else {
                    batcher.advertisingId = null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
