/*
 * Uploads one saved crash payload through AnalyticsHelper.postEvent. Only on success does it reset
 * "airis_crash_count" to 0 and clear "airis_uncaught_exception"; on failure both stay, so
 * CrashStartupTask retries on a later run.
 */
package campaign;

import android.app.Application;
import android.content.Context;

import app.bridge.CompositeBridge;
import kotlin.ResultKt;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AirisCrashSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Application $application;
    public final CompositeBridge $contextHolder;
    public final JSONObject $payload;

    public AirisCrashSender(Application application, JSONObject jSONObject, CompositeBridge compositeBridge, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$application = application;
        this.$payload = jSONObject;
        this.$contextHolder = compositeBridge;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Copies itself with the new continuation via create, runs invokeSuspend at once with the
        // unit value and returns unit.
        AirisCrashSender sender = (AirisCrashSender) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        sender.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new AirisCrashSender(this.$application, this.$payload, this.$contextHolder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the incoming result value is a failure, before any upload is attempted.
        ResultKt.throwOnFailure(obj);
        if (AnalyticsHelper.postEvent(this.$application, this.$payload)) {
            Context context = (Context) this.$contextHolder.target;
            // The counter is reset before the report key is cleared, and both use the holder's
            // context.
            SdkUtils.setIntPreference(0, context, "airis_crash_count");
            SdkUtils.setStringPreference(context, "airis_uncaught_exception", null);
        }
        return Unit.INSTANCE;
    }
}
